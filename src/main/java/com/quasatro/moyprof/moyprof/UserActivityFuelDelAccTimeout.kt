package com.quasatro.moyprof.moyprof

/**
 * Passed to setTimeout after a failed delete-account request. Running it does nothing.
 */
internal object UserActivityFuelDelAccTimeout: () -> Unit {
    override fun invoke() {
        // No follow-up action once the timeout fires
    }
}
