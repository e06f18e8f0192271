/*
 * Speaks text from a web view through Android's TextToSpeech engine, creating the engine only when
 * the first request arrives. A speak call in Idle queues its item and starts engine creation.
 * Calls that arrive while the engine is Initializing only queue. Once the engine is Ready,
 * buffered items are flushed in order and later calls speak directly. Page finish and lifecycle
 * destroy both clear the queue, shut the engine down and return to Idle, so the next request
 * builds a fresh engine.
 */
package com.pririnor.payapp.feature.webview.base.tts

import android.content.Context
import android.media.AudioManager
import android.speech.tts.TextToSpeech
import android.webkit.WebView
import androidx.core.content.getSystemService
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.pririnor.payapp.common.app.toast.PayToast
import com.pririnor.payapp.core.extension.resumeIfActive
import com.pririnor.payapp.core.extension.resumeIfActiveWithException
import com.pririnor.payapp.feature.webview.R
import com.pririnor.payapp.feature.webview.base.ui.BaseWebViewClient
import javax.inject.Inject
import logging.Logger
import kotlinx.coroutines.suspendCancellableCoroutine
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale

internal class TTSController @Inject constructor(
  @param:ApplicationContext private val context: Context,
) : BaseWebViewClient(), DefaultLifecycleObserver {

  /**
   * Only Ready holds an engine, and that engine is the one deInit shuts down.
   */
  private var state: TtsState = TtsState.Idle

  // Speak requests buffered until the engine has finished initializing.
  private val queue = mutableListOf<SpeakItem>()

  override fun onPageFinished(view: WebView?, url: String?) {
    super.onPageFinished(view, url)
    Logger.debug("deInit (onPageFinished).")
    // Shutting down here drops anything still queued, so a later speak call on the loaded page has
    // to create a new engine.
    deInit()
  }

  override fun onCreate(owner: LifecycleOwner) {
    super.onCreate(owner)
  }

  override fun onStart(owner: LifecycleOwner) {
    super.onStart(owner)
  }

  override fun onResume(owner: LifecycleOwner) {
    super.onResume(owner)
  }

  override fun onPause(owner: LifecycleOwner) {
    super.onPause(owner)
  }

  override fun onStop(owner: LifecycleOwner) {
    super.onStop(owner)
  }

  override fun onDestroy(owner: LifecycleOwner) {
    Logger.debug("deInit (onDestroy).")
    deInit()
    super.onDestroy(owner)
  }

  fun bindLifecycle(lifecycle: Lifecycle) {
    Logger.debug("bind to lifecycle.")
    lifecycle.addObserver(this)
  }

  suspend fun speak(text: String, locale: Locale) {
    Logger.debug("request speak - text = $text, locale = $locale")
    // Blank text such as "  " returns before state is read, so it never starts engine creation.
    if (text.isBlank()) {
      return
    }

    // Copied into a local so the smart cast to Ready can reach the engine.
    val currentState = state
    when (currentState) {
      TtsState.Idle -> {
        queue.add(SpeakItem(text, locale))
        // Suspends until the engine reports its status; a second call in the meantime sees
        // Initializing and only queues.
        initTTS()
      }
      TtsState.Initializing -> {
        queue.add(SpeakItem(text, locale))
      }
      is TtsState.Ready -> {
        speakNow(currentState.textToSpeech, text, locale)
      }
    }
  }

  private fun changeState(newState: TtsState) {
    // Idle and Initializing are singletons, and each Ready compares by identity.
    if (state == newState) return
    Logger.debug("changeState $state -> $newState.")
    state = newState
  }

  private suspend fun initTTS() {
    changeState(TtsState.Initializing)
    // Any failure returns to Idle without clearing the queue, so the next speak call retries
    // creation and also flushes the older items.
    runCatching {
      val tts = createTTS()
      changeState(TtsState.Ready(tts))
      flushQueue()
      warnIfMuted()
    }.onFailure { throwable ->
      Logger.warn("Failed to init. $throwable")
      changeState(TtsState.Idle)
    }
  }

  /**
   * Turns the engine's init callback into a suspension that resumes with the instance on SUCCESS,
   * or shuts it down and fails otherwise.
   */
  private suspend fun createTTS(): TextToSpeech = suspendCancellableCoroutine { cont ->
    var tts: TextToSpeech? = null
    fun onStatus(status: Int) {
      if (status != TextToSpeech.SUCCESS) {
        tts?.shutdown()
        cont.resumeIfActiveWithException(IllegalStateException("Failed to init (status = $status)."))
        return
      }
      // Covers a callback that runs before the assignment below has stored the instance.
      val ttsInstance = tts
      if (ttsInstance == null) {
        cont.resumeIfActiveWithException(IllegalStateException("Failed to init (tts is null)."))
        return
      }
      cont.resumeIfActive(ttsInstance)
    }

    tts = TextToSpeech(context, TextToSpeech.OnInitListener { status -> onStatus(status) })
    // Cancelling the waiting caller shuts down the half-built engine.
    cont.invokeOnCancellation { tts?.shutdown() }
  }

  private fun flushQueue() {
    if (queue.isEmpty()) return
    val currentState = state
    if (currentState !is TtsState.Ready) return
    val tts = currentState.textToSpeech
    // Copies and clears first, so the queue is empty before any item is spoken; request order is
    // kept.
    val buffered = ArrayList<SpeakItem>()
    buffered.addAll(queue)
    queue.clear()
    buffered.forEach { item -> speakNow(tts, item.text, item.locale) }
  }

  private fun speakNow(tts: TextToSpeech, text: String, locale: Locale) {
    Logger.debug("speak - text = $text, locale = $locale.")
    tts.setLanguage(locale)
    // QUEUE_ADD appends behind current speech instead of interrupting it.
    tts.speak(text, TextToSpeech.QUEUE_ADD, null, null)
  }

  private fun deInit() {
    queue.clear()
    val currentState = state
    if (currentState is TtsState.Ready) {
      currentState.textToSpeech.shutdown()
    }
    changeState(TtsState.Idle)
  }

  private fun warnIfMuted() {
    runCatching {
      // A missing AudioManager ends the whole check without a toast.
      val audioManager = context.getSystemService<AudioManager>() ?: return
      val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
      // Only the media stream is checked; a volume of 0 shows the long toast.
      if (currentVolume <= 0) {
        PayToast.makeText(context, R.string.tts_mute_warning, PayToast.Duration.LONG).show()
      }
    }.onFailure { throwable ->
      Logger.warn("Failed to warn mute state. $throwable")
    }
  }

  private sealed interface TtsState {
    object Idle : TtsState
    object Initializing : TtsState
    class Ready(val textToSpeech: TextToSpeech) : TtsState
  }

  private data class SpeakItem(val text: String, val locale: Locale)
}
