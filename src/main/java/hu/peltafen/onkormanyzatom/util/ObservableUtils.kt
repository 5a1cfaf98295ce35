/*
 * Kotlin shorthands for data binding observables, ListenableFuture callbacks and a fragment's view
 * lifecycle: calling an observable with no argument reads it, and calling it with one argument
 * writes it.
 */
package hu.peltafen.onkormanyzatom.util

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor

operator fun <T> ObservableField<T>.invoke(): T? = get()
operator fun <T> ObservableField<T>.invoke(value: T?) {set(value)}

operator fun ObservableBoolean.invoke(): Boolean = get()
operator fun ObservableBoolean.invoke(value: Boolean) {set(value)}

operator fun ObservableInt.invoke(): Int = get()
operator fun ObservableInt.invoke(value: Int) {set(value)}

operator fun ObservableFloat.invoke(): Float = get()
operator fun ObservableFloat.invoke(value: Float) {set(value)}

fun ListenableFuture<*>.addListener(executor: Executor, listener: () -> Unit) =
    addListener(Runnable { listener() }, executor)

/**
 * The listener runs only after the future completes, so get() does not block, but on failure or
 * cancellation get() throws instead of reaching listener.
 */
fun <T: Any?> ListenableFuture<T>.addListener(executor: Executor, listener: (result: T) -> Unit) = addListener(executor) { -> listener(get()) }

/**
 * Follows the fragment's view, not the fragment itself, so it is only valid between view creation
 * and view destruction.
 */
inline val Fragment.viewLifecycle get() = viewLifecycleOwner.lifecycle

inline val Fragment.viewLifecycleScope get() = viewLifecycleOwner.lifecycleScope
