/*
 * Holds the app's constants in one singleton: preference and key names, date and time patterns,
 * web addresses, report identifiers and a few numeric limits, grouped into nested objects. Most
 * members are compile-time constants, but some are plain vals and three are vars. The vars are
 * flags shared across the whole process: any code can read or change them, and they start as false
 * on every launch because nothing here saves them.
 */
package com.app.bams.constant

object AppConstant {
    val SYNC_MASTER_DATE = "sync_master_date"
    val AMAZON_MATCH_RATIO=85.0f
    /**
     * A plain var on a singleton, so every reader in the process sees the last value written.
     */
    var IS_OPEN_DOCUMENT = false
    var IS_DELETE_APPLICATIOIN = false
    var IS_LOGIN_SCREEN_VISIBLE_TO_USER = false
    const val GOOGLE_MAP_URL = "https://maps.googleapis.com/maps/api/geocode/json"
    /**
     * The trailing question mark means query parameters must be appended straight after it,
     * without adding another one.
     */
    const val GOOGLE_MAP_DIRECTION_URL = "https://maps.googleapis.com/maps/api/directions/json?"
    const val MY_THEME = ""
    const val MY_LANGUAGE = ""
    const val VIDEO_DURATION_LIMIT: Long = 32000
    const val USER_FILTERS = "USER_FILTERS"
    const val VENDOR_FILTERS = "VENDOR_FILTERS"

    const val SUPERVISOR_ATTENDANCE_ID = "supervisor_attendance_id"
    const val TYPE_OK = "ok"
    const val TYPE_MSG = "msg"
    const val TYPE = "type"

    //constant for instruction url
    const val INSTRUCTIONS = "https://docs.vendor.example/instruction/instruction.html"

    const val PREF_LANGUAGE = "app_language"
    const val PREF_LOGIN_DATE = "last_login_date"
    const val FCM_TOKEN = "fcm_token"
    const val AUTH_TOKEN = "auth_token"
    const val LAT = "lat"
    const val LNG = "lng"
    const val IS_ADD_READING = "is_add_reading"

    const val TOKEN = "token"
    const val APP_VERSION = "appVersion"

    val POST_LOCATION_SERVICE_TIME = 30000L
    const val USER_TYPE = "user_type"
    const val USER_NAME = "user_name"

    const val START_SHIFT_TIME = "start_shift_time"
    const val END_SHIFT_TIME = "end_shift_time"
    const val BASIC_SETTING = "basic_setting"
    const val MEDIA_SETTING = "media_setting"
    const val AWS_MODEL = "aws_model"
    const val APPLICATION_ID = "application_id"


    const val USER_LOGIN_RESPONSE = "USER_LOGIN_RESPONSE"
    const val VENDOR_LOGIN_RESPONSE = "VENDOR_LOGIN_RESPONSE"

    const val PASSWORD = "password"

    const val USER_TOKEN = "user_token"

    const val LOGIN_BY = "login_by"

    const val LOGIN_MOBILE_NUMBER = "login_mobile_number"
    const val LOGIN_PASSWORD = "login_password"

    object MyDateFormat {
        const val MY_APPLICATION_DATE = "dd-MM-yyyy"
        /**
         * In the usual java.text pattern syntax, MMM gives the abbreviated month name, so the text
         * depends on the formatter's locale.
         */
        const val INTIMATION_APPROVAL = "dd/MMM/yyyy"
    }

    object AreaType {
        const val M2 = "2001"
        const val FT2 = "2002"
    }

    /**
     * The values are strings, so a numeric user type must be turned into a string before it is
     * compared with them.
     */
    object UserType {
        const val INSTALLER = "1"
        const val MEMBER = "2"
    }

    /**
     * Some of these patterns repeat each other or MyDateFormat under different names, but each is
     * a separate constant, so editing one leaves the others unchanged.
     */
    object DateFormat {
        const val LOGIN_DATE_FORMAT = "yyyy-MM-dd"
        /**
         * HH is the 0–23 hour, so this pattern gives 24-hour time with seconds.
         */
        const val DATE_FORMAT_POST_TIME = "yyyy-MM-dd HH:mm:ss"
        const val DATE_EDIT_PROFILE = "yyyy-MM-dd"
        const val DATE_PROFILE = "dd-MM-yyyy"
    }

    object TimeFormat {
        const val TIME_PROFILE = "HH:mm"
    }

    object URL {
        const val CONTACT_US = "https://staging.portal.example/mcontact_us"
        const val IMPORTANT_DOCUMENT = "https://staging.portal.example/m-important-document"
        const val TERMS_CONDITION = "https://staging.portal.example/mterms"

    }

    /**
     * The values are hyphenated identifiers that don't always echo the constant's name, for
     * example DOWNLOAD_INSPECTION_REPORT.
     */
    object DownloadReport {
        const val DOWNLOAD_APPLICATION = "download-application"
        const val DOWNLOAD_INSPECTION_REPORT = "discom-registration-letter"
        const val DOWNLOAD_FEASIBILITY_REPORT = "fesibility-report"
        const val DOWNLOAD_SUMMARY_SHEET = "download-summary-sheet"
        const val JOINT_INSPECTION_LETTER = "inspection-letter"
    }

    //first time app open
    const val FIRST_TIME_OPEN = "firstTimeOpen"

}
