/*
 * create builds a fresh instance that keeps the received v0.p1_2 in scopeValue, and invoke starts
 * that instance's invokeSuspend, which keeps its progress in step and savedScope while waiting for
 * the call's result.
 */
package app.ui

import com.cyratra.tv.sports.SportsEngine

// Runs EventChannelMatchLambda on a background dispatcher and stores its result in the produced state
class SportsEventCollector(
    @JvmField val event: SportsEngine.SportEvent,
    @JvmField val leagues: List<*>,
    @JvmField val flowState: v0.z0_2,
    completion: a6.c_2?,
) : c6.i_2(2, completion), l6.e_2 {
    @JvmField
    var savedScope: v0.p1_2? = null

    /**
     * 0 before the call to v6.z_2.A and 1 while waiting for its result; any other value makes
     * invokeSuspend throw.
     */
    @JvmField
    var step: Int = 0

    @JvmField
    var scopeValue: Any? = null

    override fun create(value: Any?, completion: a6.c_2): a6.c_2 {
        val collector = SportsEventCollector(event, leagues, flowState, completion)
        collector.scopeValue = value
        return collector
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as v0.p1_2?, p2 as a6.c_2) as SportsEventCollector).invokeSuspend(w5.n_2.a)

    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        var stateHolder = scopeValue as v0.p1_2?
        val suspended = b6.a_2.COROUTINE_SUSPENDED
        val currentStep = step
        if (currentStep != 0) {
            if (currentStep != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            stateHolder = savedScope
            u0.b_2.S(outcome)
        } else {
            u0.b_2.S(outcome)
            val dispatcher = v6.j0_2.a
            val block = EventChannelMatchLambda(event, leagues, flowState, null)
            scopeValue = null
            // The holder is moved here because scopeValue is cleared, and a resumed run reads the
            // holder back from savedScope.
            savedScope = stateHolder
            step = 1
            outcome = v6.z_2.A(dispatcher, block, this)
            // When the call suspends, the marker is returned and the result comes back later as
            // the result argument with step set to 1.
            if (outcome === suspended) {
                return suspended
            }
        }
        stateHolder!!.value = outcome
        return w5.n_2.a
    }
}
