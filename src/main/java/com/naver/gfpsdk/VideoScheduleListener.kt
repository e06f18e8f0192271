package com.naver.gfpsdk

/** The schedule manager's name for the host's schedule listener. */
typealias VideoScheduleListener = ScheduleListener
