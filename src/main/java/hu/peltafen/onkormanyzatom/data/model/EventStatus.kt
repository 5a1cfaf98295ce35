/*
 * Limits annotated String values to Event's four status constants at compile time.
 */
package hu.peltafen.onkormanyzatom.data.model

import androidx.annotation.StringDef

@StringDef(Event.ACCEPT, Event.REJECT, Event.MAYBE, Event.NOTHING)
@Retention(AnnotationRetention.SOURCE)
annotation class EventStatus
