/*
 * Carries the data for one login request, built either from a saved token or from a username and
 * password.
 */
package eu.weldador.mozabook.data.login.model

class LoginParams {
    constructor(token: String, androidId: String, deviceLicenceKey: String) {
        this.token = token
        this.androidId = androidId
        this.deviceLicenceKey = deviceLicenceKey
    }

    constructor(username: String, password: String, androidId: String, deviceLicence: String) {
        this.username = username
        this.password = password
        this.androidId = androidId
        this.deviceLicenceKey = deviceLicence
    }

    var token: String? = null
    var username: String? = null
    var password: String? = null
    /**
     * Both constructors set these lateinit fields, so they are always ready once an object exists.
     */
    lateinit var androidId: String
    lateinit var deviceLicenceKey: String
    override fun toString(): String {
        return "LoginParams{" +
                "username='" + username + '\'' +
                ", password='" + password?.let { "****" } + '\'' +
                ", androidid='" + androidId + '\'' +
                ", deviceLicenceKey='" + deviceLicenceKey + '\'' +
                ", token='" + token + '\'' +
                '}'
    }
}
