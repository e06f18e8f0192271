/*
 * Keeps a list of login listeners and passes each login or logout event to every listener in the
 * order they were added. addListener skips a listener that is already present, so adding it twice
 * still keeps one entry.
 */
package com.pririnor.payapp.feature.webview

/**
 * 로그인 변경 시 수신할 수 있는 리스너를 관리한다.
 */
object LoginManager {
	var listeners: MutableList<TechfinMediator.LoginListener> = ArrayList()

	fun addListener(loginEventListener: TechfinMediator.LoginListener) {
		if (!listeners.contains(loginEventListener)) {
			listeners.add(loginEventListener)
		}
	}

	fun notifyLoggedIn() {
		listeners.forEach { listener: TechfinMediator.LoginListener ->
			listener.onLoggedIn()
		}
	}

	fun notifyLoggedOut() {
		listeners.forEach { listener: TechfinMediator.LoginListener ->
			listener.onLoggedOut()
		}
	}

	fun removeListener(loginEventListener: TechfinMediator.LoginListener) {
		if (listeners.contains(loginEventListener)) {
			listeners.remove(loginEventListener)
		}
	}
}
