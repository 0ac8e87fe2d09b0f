package com.app.cfm.model

/**
 * Device details sent as JSON in the x-device-info header, keyed by these property names.
 */
class MobileInfo {
    var serialNo: String = ""
    var model: String = ""
    var manufacture: String = ""
    var brand: String = ""
    var sdkVersion: String = ""
    var versionCode: String = ""
}
