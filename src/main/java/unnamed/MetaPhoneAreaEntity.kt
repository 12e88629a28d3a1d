package unnamed

/**
 * 区号
 */
data class MetaPhoneAreaEntity(val cn: String, val en: String, val phone_code: String)
