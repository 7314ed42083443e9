package app.teltarix.handlers

import app.netinfo.NetSpeedTestResult

/** The speed tester's progress callback: the result so far and the code SpeedTestUpdateHandler reads (1..9). */
typealias SpeedTestCallback = (NetSpeedTestResult, Int) -> Any?
