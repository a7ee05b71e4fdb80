/*
 * Carries the outcome of a registration call. Moshi fills per-field validity flags, the new user
 * id and the login name from the JSON keys named here. Success, login outcome, error text and the
 * submitted email, username, password and country code are set in code. getError reduces the flags
 * to one error key.
 */
package eu.weldador.mozabook.net.entities;

import com.squareup.moshi.Json;

public class RegistrationResponse {

    public static final String ERROR_CONNECTION = "no_network_connection";


    @Json(name = "email.send")
    public boolean emailSent;

    @Json(name = "email.valid")
    public boolean emailValid;

    @Json(name = "email.used")
    public boolean emailUsed;

    @Json(name = "name.valid")
    public boolean nameValid;

    @Json(name = "city.valid")
    public boolean cityValid;

    @Json(name = "country.valid")
    public boolean countryValid;

    @Json(name = "password.valid")
    public boolean passwordValid;

    @Json(name = "parent_name.valid")
    public boolean parentNameValid;

    @Json(name = "parent_email.valid")
    public boolean parentEmailValid;

    @Json(name = "userid")
    public String userId;

    @Json(name = "loginname")
    public String loginName;

    private boolean success;

    /**
     * Starts empty, so getError skips it and moves on to the flag checks unless an explicit error
     * has been set.
     */
    private String errorMessage = "";

    public String email = "";
    public String username = "";
    public String password;
    public String countryCode = "";

    boolean loginSuccess;

    /**
     * The error passed in must not be null, because getError calls isEmpty on it before any other
     * check.
     */
    public static RegistrationResponse REGISTRATION_FAILED(String error){
        RegistrationResponse response = new RegistrationResponse();
        response.success = false;
        response.errorMessage = error;
        return response;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success){
        this.success = success;
    }

    /**
     * Returns the key of the first failing check in this order, so only one key comes back. For
     * example, emailUsed true with emailValid false gives "email_used". With no message and every
     * flag false, the result is "email_not_valid". An empty result means no check failed.
     */
    public String getError(){
        if (!errorMessage.isEmpty()) return errorMessage;
        if(emailUsed) return "email_used";
        if(!emailValid) return "email_not_valid";
        if(!nameValid) {
              // Splits username on single spaces. "Anna" gives one part and
              // "name_no_first_or_last_name"; "Anna Kiss" gives two parts and "name_not_valid".
              if(username.split(" ").length == 1)  return "name_no_first_or_last_name";
            return "name_not_valid";
        }
        if(!countryValid) return "country_not_valid";
        if(!passwordValid) return "password_not_valid";
        if(!parentNameValid) return "parent_name_not_valid";
        if(!parentEmailValid) return "parent_email_not_valid";
        return "";
    }

    public void setLoginSuccess(boolean success){
        loginSuccess = success;
    }

    public boolean isLoginSuccess() {
        return loginSuccess;
    }

    @Override
    public String toString() {
        return "RegistrationResponse{" +
                "success=" + success +
                ", errorMessage='" + errorMessage + '\'' +
                ", email='" + email + '\'' +
                ", username='" + username + '\'' +
                ", countryCode='" + countryCode + '\'' +
                ", loginName='" + loginName + '\'' +
                ", password='" + password + '\'' +
                ", userId='" + userId + '\'' +
                ", emailSent=" + emailSent +
                ", emailValid=" + emailValid +
                ", emailUsed=" + emailUsed +
                ", nameValid=" + nameValid +
                ", cityValid=" + cityValid +
                ", countryValid=" + countryValid +
                ", passwordValid=" + passwordValid +
                ", parentNameValid=" + parentNameValid +
                ", parentEmailValid=" + parentEmailValid +
                '}';
    }
}
