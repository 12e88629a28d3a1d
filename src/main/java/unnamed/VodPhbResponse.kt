/*
 * Data class of code, data and message; toString uses the name "Response" in place of the class
 * name.
 */
package unnamed

/**
 * Response envelope wrapping VodPhbData; toString prints all three fields.
 */
data class VodPhbResponse(
            val code: Int,
            val data: VodPhbData,
            val msg: String
        ){
        override fun toString(): String {
            return "Response(code=$code, data=$data, msg=$msg)"
        }
    }
