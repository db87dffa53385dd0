package rs.device.configurator.library

/** Status codes returned by every device function (and by the service to other apps). */
object Const {
    const val EXECUTE_COMPLETE = 0
    const val INCORRECT_VALUE = 1
    const val INCORRECT_PARAMS = 2
    const val VALUE_IS_EMPTY = 3
    const val LIST_IS_EMPTY = 4
    const val FUNCTION_NOT_SUPPORTED_ERROR = 5
    const val FILE_NOT_FOUND = 6
    const val APPLICATION_NOT_INSTALLED = 7
    const val SERVER_ERROR = 8
    const val ACCESS_DENIED = 9
    const val FAILED_TO_CONNECT = 10
    const val METHOD_NOT_FOUND = 11
    const val UNKNOWN_ERROR = 12
}
