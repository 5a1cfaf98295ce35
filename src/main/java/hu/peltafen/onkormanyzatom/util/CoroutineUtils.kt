/*
 * Extension helpers that start coroutines on a chosen dispatcher, tied to a LifecycleOwner's or a
 * ViewModel's scope so they are cancelled along with it. The lifecycle versions wait until the
 * owner is at least STARTED and then switch to the dispatcher. The ViewModel versions launch at
 * once in viewModelScope. The file also exposes the ViewModel scope's Job and the stored user
 * token.
 */
package hu.peltafen.onkormanyzatom.util

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun LifecycleOwner.onDefault(block: suspend CoroutineScope.() -> Unit) =
    launchWhenStarted(lifecycleScope, Dispatchers.Default, block)

fun LifecycleOwner.onIO(block: suspend CoroutineScope.() -> Unit) =
    launchWhenStarted(lifecycleScope, Dispatchers.IO, block)

fun LifecycleOwner.onUI(block: suspend CoroutineScope.() -> Unit) =
    launchWhenStarted(lifecycleScope, Dispatchers.Main, block)

/**
 * launchWhenStarted holds the block while the lifecycle is below STARTED, and withContext then
 * runs it on the given dispatcher; the returned Job allows cancellation.
 */
private fun launchWhenStarted(
    scope: LifecycleCoroutineScope,
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
) = scope.launchWhenStarted { withContext(context, block) }

/**
 * viewModelScope's context always holds a Job, so the non-null assertion holds.
 */
val ViewModel.job inline get() = viewModelScope.coroutineContext.get(Job)!!

inline fun ViewModel.onDefault(noinline block: suspend CoroutineScope.() -> Unit) =
    viewModelScope.launch(Dispatchers.Default, block = block)

inline fun ViewModel.onIO(noinline block: suspend CoroutineScope.() -> Unit) =
    viewModelScope.launch(Dispatchers.IO, block = block)

/**
 * Returns a Deferred; an exception thrown in block surfaces when the caller awaits it.
 */
inline fun <T> ViewModel.async(noinline block: suspend CoroutineScope.() -> T) =
    viewModelScope.async(Dispatchers.Default, block = block)

/**
 * Yields an empty string when UserDBHelper has no token stored.
 */
@get:Synchronized
val ViewModel.userToken inline get() = UserDBHelper.getToken() ?: ""
