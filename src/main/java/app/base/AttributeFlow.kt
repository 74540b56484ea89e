/*
 * Adapts a flow of nullable attributes into a flow of non-null attributes by dropping null
 * emissions during collection.
 */
package app.base

import app.base.AttributionTracker.Attributes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AttributeFlow(private val flow: Flow<Attributes?>) : Flow<Attributes> {

    override suspend fun collect(collector: FlowCollector<Attributes>) {
        // Each collect call subscribes to the source anew, with the downstream collector wrapped
        // so nulls never reach it.
        flow.collect(AttributeFilterCollector(collector))
    }

    // Passes only non-null attributes on to the collector
    class AttributeFilterCollector(private val collector: FlowCollector<Attributes>) : FlowCollector<Attributes?> {

        override suspend fun emit(value: Attributes?) {
            if (value != null) {
                collector.emit(value)
            }
        }
    }
}
