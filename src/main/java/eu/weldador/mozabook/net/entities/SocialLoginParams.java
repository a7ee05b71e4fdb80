/*
 * Holds the values for one social sign-in: an id, an email, a display name and a provider name.
 * Instances come only from the static factories, each of which fixes the provider string. Two
 * shared placeholder instances are also exposed.
 */
package eu.weldador.mozabook.net.entities;

public final class SocialLoginParams {
    /**
     * Provider names are stored exactly as written here, with their case kept, in the provider
     * field.
     */
    public static final String PROVIDER_FB = "facebook",
    PROVIDER_GOOGLE = "google",
    PROVIDER_WECHAT = "WeChat",
    PROVIDER_MICROSOFT = "MicrosoftGraph";


    private String socialId;
    private String email;
    private String displayName;
    private String provider;
    /**
     * EMPTY_PARAMS and MISSING_EMAIL hold identical field values and equals is not overridden.
     * Callers can tell them apart only by reference, as in params ==
     * SocialLoginParams.MISSING_EMAIL().
     */
    private static SocialLoginParams EMPTY_PARAMS = new SocialLoginParams("","","","");

    private static SocialLoginParams MISSING_EMAIL = new SocialLoginParams("","","","");

    private SocialLoginParams(String socialId, String email, String displayName, String provider) {
        this.socialId = socialId;
        this.email = email;
        this.displayName = displayName;
        this.provider = provider;
    }

    public String getSocialId() {
        return socialId;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getProvider() {
        return provider;
    }

    @Override
    public String toString() {
        return "SocialLoginParams{" +
                "socialId='" + socialId + '\'' +
                ", email='" + email + '\'' +
                ", displayName='" + displayName + '\'' +
                ", provider='" + provider + '\'' +
                '}';
    }

    /**
     * Passes its arguments through as given, nulls included. Only MICROSOFT_LOGIN replaces null
     * values.
     */
    public static SocialLoginParams FACEBOOK_LOGIN(String socialId, String email, String displayName){
        return new SocialLoginParams(socialId, email, displayName, PROVIDER_FB);
    }

    public static SocialLoginParams GOOGLE_LOGIN(String socialId, String email, String displayName){
        return new SocialLoginParams(socialId, email, displayName, PROVIDER_GOOGLE);
    }
    /**
     * Takes no email argument and stores an empty string in the email field.
     */
    public static SocialLoginParams WECHAT_LOGIN(String socialId, String displayName){
        return new SocialLoginParams(socialId, "", displayName, PROVIDER_WECHAT);
    }
    public static SocialLoginParams MICROSOFT_LOGIN(String socialId, String email, String displayName){
        // A null email or display name becomes an empty string, so getters return non-null for
        // those two fields. A null socialId is kept as is.
        if(email == null) email = "";
        if(displayName == null) displayName = "";
        return new SocialLoginParams(socialId, email, displayName, PROVIDER_MICROSOFT);
    }

    public static SocialLoginParams MISSING_EMAIL(){
       return MISSING_EMAIL;
    }

    public static SocialLoginParams NO_PARAMS(){
        return EMPTY_PARAMS;
    }


}
