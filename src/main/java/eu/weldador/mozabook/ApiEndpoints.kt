/*
 * Lists the selectable backend servers, each with a display name, a base url, a server id and a
 * main url. The regional entries and COM share one main url but keep their own base urls. STAGING,
 * MBDEV and DEV use the same address for both urls. CUSTOM has empty urls. getNames exposes the
 * display names in declaration order.
 */
package eu.weldador.mozabook

enum class ApiEndpoints(val serverName: String, val url: String, val serverId: String, val mainUrl: String) {
    HU("HU", "https://www.hu.portal.example", "HU_03", "https://www.portal.example"),
    BG("BG", "https://bg.portal.example", "BG_01", "https://www.portal.example"),
    GR("GR", "https://www.gr.portal.example", "GR_01", "https://www.portal.example"),
    MN("MN", "https://www.mn.portal.example", "MN_01", "https://www.portal.example"),
    IQ("IQ", "https://iq.sub.portal.example", "IQ_01", "https://www.portal.example"),
    KG("KG", "https://kg.portal.example", "KG_01", "https://www.portal.example"),
    QA("QA", "https://qa.portal.example", "QA_01", "https://www.portal.example"),
    UA("UA", "https://ua.sub.portal.example", "UA_01", "https://www.portal.example"),
    VN("VN", "https://vn.portal.example", "VN_02", "https://www.portal.example"),
    HR("HR", "https://hr.sub.portal.example", "HR_01", "https://www.portal.example"),
    NL("NL", "https://nl.sub.portal.example", "NL_01", "https://www.portal.example"),
    IR("IR", "https://ir.sub.portal.example", "IR_01", "https://www.portal.example"),
    TH("TH", "https://th.sub.portal.example", "TH_01", "https://www.portal.example"),
    US("US", "https://us.sub.portal.example", "US_01", "https://www.portal.example"),
    /**
     * COM carries a HU-prefixed server id although its name is COM.
     */
    COM("COM", "https://www.portal.example", "HU_01", "https://www.portal.example"),
    STAGING("STAGING", "https://staging.devbox.portal.example", "HU_05", "https://staging.devbox.portal.example"),
    MBDEV("MBDEV", "https://devbox.portal.example", "HU_06", "https://devbox.portal.example"),
    DEV("DEV", "https://dev.portal.example/hu", "HU_02", "https://dev.portal.example/hu"),
    /**
     * Its serverName differs from the constant name, so valueOf on this entry's getNames value
     * throws.
     */
    CUSTOM("unique", "", "CUSTOM", "");

    companion object {
        /**
         * Maps each entry to serverName rather than the enum constant name, from HU first to
         * CUSTOM last.
         */
        fun getNames() : List<String> = entries.map { it.serverName }.toList()
    }
}
