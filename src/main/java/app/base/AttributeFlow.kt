package app.base

import app.feedback.AttributeItem
import d.a.p1.a
import d.a.p1.b_2

class AttributeFlow(private val flow: a<AttributeItem?>) : a<AttributeItem> {

    /**
     * Each collection wraps the collector again. Nulls are dropped, and the remaining items keep
     * their order.
     */
    override suspend fun a(collector: b_2<AttributeItem>) {
        flow.a(AttributeFilterCollector(collector))
    }

    // Passes only non-null attributes on to the collector
    class AttributeFilterCollector(private val collector: b_2<AttributeItem>) : b_2<AttributeItem?> {

        override suspend fun a(value: AttributeItem?) {
            if (value != null) {
                collector.a(value)
            }
        }
    }
}
