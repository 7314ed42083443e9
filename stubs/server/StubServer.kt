// Stand-in for the app's backend server: a small HTTP server on 127.0.0.1 (JDK HttpServer + Gson), compiled for the tests and the start command only.
package stubserver

/*
 * Protocol: POST /api/<name> with the caller's map as a JSON body (values strings or numbers), the user's token in the
 * header `token`; completeTask / startSport POST to the path they are given (leading slash optional). Every answer is
 * {"code":200,"msg":"","data":...}; a refusal is {"code":400 (401 without a known token),"msg":"<why>"}.
 * All state is in memory, per user token (Users.kt); daily counts start again when Users.clock reaches a new day.
 * Besides the API: GET /speedtest/download?bytes=N and POST /speedtest/upload give the speed tester its bytes.
 *
 * Routes (name -> what it does; [keys] of the body; -> answer fields). Names marked * are the names the app's ApiService
 * gives those endpoints; nothing else in the app names them. To rename one, change its key in [StubServer.routes].
 *
 *  accounts
 *   doRegisterTourist          new tourist user [deviceId?] (same deviceId -> same tourist) -> UserBean
 *   sendMobileCode             issues a 6-digit code for [mobile], printed as the SMS -> {mobile}
 *   phoneLogin                 checks [mobile, verifyCode]; the mobile's user, else binds the caller, else new -> UserBean
 *   doBindWechat               [code] of WeChat's answer -> that WeChat's user, else binds the caller -> UserBean
 *   pointInfo                  -> {point, money}
 *  sign-in, earn-gold page
 *   getEarnGoldInfo, getEarnGoldInfoV2, earnGoldInfo
 *                              -> EarnGoldBean {doubleSignedSecret, doubleSigned, continuityDays, point, money,
 *                                 sportsClockInList[6], newbieTaskList, pointDailyTaskList}
 *   doSign                     once a day; continuity days -> GetGoldBean (+ the day's doubleSignedSecret)
 *   receiveDoubleSignPoint     [doublePointSecret] the day's doubleSignedSecret (getEarnGoldInfo gives it before the
 *                              sign-in), after doSign, paid once -> GetGoldBean
 *   receiveDoublePoint         [doublePointSecret] of any "point" reward, paid once -> GetGoldBean
 *  steps
 *   receiveDailyStepPoint      [stepData] AES(steps, stepSalt); pays steps not yet paid today (cap 30000), gold = steps/2
 *   setStepClockinTarget       [stepNumber] 2000..20000 -> StepClockinInfoBean
 *   getStepClockinInfo         -> StepClockinInfoBean {status, stepNumber}
 *   getStepClockinRewards      [stepNumber = steps walked] once a day when the target is reached -> BarrierBean
 *  tasks (completeTask / startSport paths)
 *   point/startSportPoint      [type 1..6] starts a sports clock-in -> SportsClockInList
 *   point/receiveSportPoint    [type] after its interval -> GetGoldBean
 *   point/receiveVideoPoint    10 a day, a minute apart -> GetGoldBean
 *   point/receiveWithdrawPoint, point/receiveOtherWithdrawPoint   once, after a withdraw -> GetGoldBean
 *   point/receiveBindWechatPoint, point/receiveBindMobilePoint    once, when bound -> GetGoldBean
 *   accessOtherWithdraw        -> {access}
 *  main page
 *   barrier                    -> BarrierBean;  barrierProgress -> StormBean {continuityNumber}
 *   receiveRandomPoint *       random gold bubble [point|amount] (1..1000) -> GetGoldBean        (RandomClickCoroutine)
 *   openDoublePoint *          double-gold mode for 30 minutes -> {startDoublePoint, leftSeconds} (UserTaskRequest)
 *   doubleInfo                 -> {startDoublePoint, leftSeconds}
 *   receiveRedPacketPoint *    new-user red packet, once -> GetGoldBean                            (RedPacketRequest)
 *  envelopes, capsules, health clock-in
 *   openRedEnvelopes           5 a day -> BarrierBean;  getOpenRedEnvelopesProgress -> StormBean {continuityNumber}
 *   getLuckyCapsuleInfo        -> LuckyCapsuleInfoBean {multiple, status 0 draw/1 video/2 done, drawValue}
 *   seeViedoAddLuckyCapsuleNum one more draw after a video -> LuckyCapsuleInfoBean
 *   getLuckyCapsuleRewards     -> {luckSeedInfoVo, pointInfoVo: BarrierBean (secret for getDoubleCapsuleRewards)}
 *   getDoubleCapsuleRewards    [doublePointSecret] -> BarrierBean
 *   getHealthClockInInfo       -> {prompt, days};  getHealthClockInReward once a day -> RedPacketCoinData
 *  idioms
 *   idiomGuessDetail           [number] -> IdiomGuessDetail (the same number, the same crossword)
 *   submitAnswer               [idiomGuessId, answer] -> SubmitAnswer {success, pointInfo, idiomOne/TwoDesc/Source}
 *   idiomExtraRewardStatus     -> {idiomExtraRewardStatus: [0|1 x3]} (tiers of 10/30/60 right answers today; 1 claimed)
 *   receiveExtraRewardPoint    [index 0..2, else the first tier reached] 1000/2000/3000 -> GetGoldBean
 *  lucky wheel (LuckFragment)
 *   getLuckInfo *              -> LuckBean {mobileFragment, todayLeftNumber (of 10), remainNumber (free draws left of 3),
 *                                 timeSlot (wait between draws after the 4th)}                            (LuckLoadCoroutine)
 *   luckDraw *                 -> GetLuckBean {index, timeSlot, mobileFragment, receivePoint, point, money,
 *                                 receiveMobileFragment}                                                (LuckDrawCoroutine)
 *  scratch card (GuaGuaActivity)
 *   getGuaGuaInfo *            -> GuaGuaBean {timeSlot (wait for the next card), todayComplete, remainNumber (cards left),
 *                                 receivePoint (prize of the card on show, 0 no win), point, money}     (GuaGuaInfoRequest)
 *   startGuaGua *              scratches the card on show: pays its prize, a minute to the next card -> GuaGuaBean
 *                                 with receivePoint paid                                  (the scratch's end, ScratchStateListener)
 *   addGuaGuaNum               one more card after a video once the day's 5 are used (up to 5) -> GuaGuaBean
 *                                 (GuaGuaCountDownTouchListener's GuaGuaTask: remainNumber 0, after the ad)
 *  withdraw (WithDrawActivity)
 *   getWithdrawMoneyList *     -> WithdrawMoney {withdrawMoneyList}                                       (WithdrawPreTask)
 *   getWithdrawMethod          -> {withdrawMethod}
 *   submitWithdrawal *         [mobile, name, card|idCardNo, amount, withdrawMode] -> WithdrawLogBean
 *   submitCertification *      [mobile, name, card|idCardNo, withdrawId] -> WithdrawLogBean
 *   withdrawQueryResult        -> WithdrawLogBean of the last withdraw (null when none); a minute after it was queued it is
 *                                 paid (withdrawStatus 1) when the identity number checks, else failed (2, retryStatus 2)
 *  morning / night clock-in (ClockInActivity)
 *   getClockInInfo *           -> ClockInInfoBean {currentClockInType, isOvertime, access, sence, timeSlot}
 *   receiveClockInPoint *      claims the current window -> GetGoldBean                  (ClockInActivityPresenter.e)
 *   isOpenNotificationAlert *  -> 1 the first time a day, then 0
 *  races (RaceFragment / RaceActivity), targets 1000/3000/8000
 *   getRaceDetail *            [stepNumber] -> RaceBean {yesterdayStatus, todayStatus, tomorrowStatus} (0 no, 1 joined, 2 paid)
 *   joinRace                   [stepNumber] enrols in tomorrow's race -> GetGoldBean   (RaceFragment free enrol, submitRace)
 *   receiveRacePoint *         [stepData, targetStepNumber] yesterday's race reached -> GetGoldBean (fetchRaceData, requestRace)
 *  lunch (tools library RewardDialogUtils.showLunchTimeDialog; no request of the app names these)
 *   getLunchInfo *             -> LunchBeans [{type 1..4, point, status 0 make-up/1 claimed/2 claimable/3 waiting}]
 *   receiveLunchPoint *        [type] -> RedPacketCoinData
 *  tools library getApiLib()
 *   getShakeInfo               -> {status, videoStatus, count, videoCount};  addShakeCount after a video -> same
 *   getRedPacketReward         uses a shake -> RedPacketCoinData (secret for getDoubleCoin)
 *   getDoubleCoin              [doublePointSecret] -> RedPacketCoinData
 *   getCarveUpPointInfo, getCarveUpPointSeeVideo -> {seeVideoNumber, needVideoNumber, status, joinNumber}
 *  extra-info SDK (ExtraInfoLoader)
 *   getExtraInfo               [projectId, packageId] -> [{title, content, link}] from the user's balance and last withdraw
 */

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.Executors

object StubServer {
    const val DEFAULT_PORT = 18080

    /** Route name -> handler: a name is changed here alone. */
    val routes: Map<String, (Call) -> Any?> = linkedMapOf(
        "doRegisterTourist" to Endpoints::doRegisterTourist,
        "sendMobileCode" to Endpoints::sendMobileCode,
        "phoneLogin" to Endpoints::phoneLogin,
        "doBindWechat" to Endpoints::doBindWechat,
        "pointInfo" to Endpoints::pointInfo,
        "getEarnGoldInfo" to Endpoints::earnGoldInfo,
        "getEarnGoldInfoV2" to Endpoints::earnGoldInfo,
        "earnGoldInfo" to Endpoints::earnGoldInfo,
        "doSign" to Endpoints::doSign,
        "receiveDoubleSignPoint" to Endpoints::receiveDoubleSignPoint,
        "receiveDoublePoint" to Endpoints::receiveDoublePoint,
        "receiveDailyStepPoint" to Endpoints::receiveDailyStepPoint,
        "setStepClockinTarget" to Endpoints::setStepClockinTarget,
        "getStepClockinInfo" to Endpoints::stepClockinInfo,
        "getStepClockinRewards" to Endpoints::getStepClockinRewards,
        "point/startSportPoint" to Endpoints::startSportPoint,
        "point/receiveSportPoint" to Endpoints::receiveSportPoint,
        "point/receiveVideoPoint" to Endpoints::receiveVideoPoint,
        "point/receiveWithdrawPoint" to Endpoints::receiveWithdrawPoint,
        "point/receiveOtherWithdrawPoint" to Endpoints::receiveOtherWithdrawPoint,
        "point/receiveBindWechatPoint" to Endpoints::receiveBindWechatPoint,
        "point/receiveBindMobilePoint" to Endpoints::receiveBindMobilePoint,
        "accessOtherWithdraw" to Endpoints::accessOtherWithdraw,
        "barrier" to Endpoints::barrier,
        "barrierProgress" to Endpoints::barrierProgress,
        "receiveRandomPoint" to Endpoints::receiveRandomPoint,
        "openDoublePoint" to Endpoints::openDoublePoint,
        "doubleInfo" to Endpoints::doubleInfo,
        "receiveRedPacketPoint" to Endpoints::receiveRedPacketPoint,
        "openRedEnvelopes" to Endpoints::openRedEnvelopes,
        "getOpenRedEnvelopesProgress" to Endpoints::getOpenRedEnvelopesProgress,
        "getLuckyCapsuleInfo" to Endpoints::getLuckyCapsuleInfo,
        "seeViedoAddLuckyCapsuleNum" to Endpoints::seeViedoAddLuckyCapsuleNum,
        "getLuckyCapsuleRewards" to Endpoints::getLuckyCapsuleRewards,
        "getDoubleCapsuleRewards" to Endpoints::getDoubleCapsuleRewards,
        "getHealthClockInInfo" to Endpoints::getHealthClockInInfo,
        "getHealthClockInReward" to Endpoints::getHealthClockInReward,
        "idiomGuessDetail" to Endpoints::idiomGuessDetail,
        "submitAnswer" to Endpoints::submitAnswer,
        "idiomExtraRewardStatus" to Endpoints::idiomExtraRewardStatus,
        "receiveExtraRewardPoint" to Endpoints::receiveExtraRewardPoint,
        "getLuckInfo" to Endpoints::getLuckInfo,
        "luckDraw" to Endpoints::luckDraw,
        "getGuaGuaInfo" to Endpoints::getGuaGuaInfo,
        "startGuaGua" to Endpoints::startGuaGua,
        "addGuaGuaNum" to Endpoints::addGuaGuaNum,
        "getWithdrawMoneyList" to Endpoints::getWithdrawMoneyList,
        "getWithdrawMethod" to Endpoints::getWithdrawMethod,
        "submitWithdrawal" to Endpoints::submitWithdrawal,
        "submitCertification" to Endpoints::submitCertification,
        "withdrawQueryResult" to Endpoints::withdrawQueryResult,
        "getClockInInfo" to Endpoints::getClockInInfo,
        "receiveClockInPoint" to Endpoints::receiveClockInPoint,
        "isOpenNotificationAlert" to Endpoints::isOpenNotificationAlert,
        "getRaceDetail" to Endpoints::getRaceDetail,
        "joinRace" to Endpoints::joinRace,
        "receiveRacePoint" to Endpoints::receiveRacePoint,
        "getLunchInfo" to Endpoints::getLunchInfo,
        "receiveLunchPoint" to Endpoints::receiveLunchPoint,
        "getShakeInfo" to Endpoints::getShakeInfo,
        "addShakeCount" to Endpoints::addShakeCount,
        "getRedPacketReward" to Endpoints::getRedPacketReward,
        "getDoubleCoin" to Endpoints::getDoubleCoin,
        "getCarveUpPointInfo" to Endpoints::getCarveUpPointInfo,
        "getCarveUpPointSeeVideo" to Endpoints::getCarveUpPointSeeVideo,
        "getExtraInfo" to Endpoints::getExtraInfo,
    )

    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private var server: HttpServer? = null
    private var pool: java.util.concurrent.ExecutorService? = null

    /** The port it listens on, or 0 when stopped. */
    @JvmStatic
    val port: Int get() = server?.address?.port ?: 0

    /** Its address as the app's `host` setting spells it, e.g. "http://127.0.0.1:18080/". */
    @JvmStatic
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    /**
     * Starts the server on 127.0.0.1:[port] (0: a free port, see [port] and [baseUrl]); a second call while it runs
     * does nothing.
     */
    @JvmStatic
    @JvmOverloads
    @Synchronized
    fun start(port: Int = DEFAULT_PORT) {
        if (server != null) return
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        s.createContext("/") { exchange -> exchange.use { handle(it) } }
        s.createContext("/speedtest") { exchange -> exchange.use { speedTest(it) } }
        val p = Executors.newFixedThreadPool(2) { r -> Thread(r, "stubserver").apply { isDaemon = true } }
        s.executor = p
        s.start()
        server = s
        pool = p
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        server?.stop(0)
        pool?.shutdown()
        server = null
        pool = null
    }

    /** The route a request path names: "/api/doSign" -> "doSign", "/point/receiveVideoPoint" -> "point/receiveVideoPoint". */
    fun routeOf(path: String): String = path.trim('/').removePrefix("api/")

    /** Answers one call: the `{code, msg, data}` object. */
    fun answer(route: String, token: String?, body: String?): Map<String, Any?> {
        val handler = routes[route] ?: return linkedMapOf("code" to 404, "msg" to "no such endpoint: $route")
        val json = body?.takeIf { it.isNotBlank() }?.let { JsonParser.parseString(it) }
        val map = if (json != null && json.isJsonObject) json.asJsonObject else JsonObject()
        return try {
            val data = synchronized(Users) { handler(Call(route, token?.takeIf { it.isNotEmpty() }, map)) }
            linkedMapOf("code" to 200, "msg" to "", "data" to data)
        } catch (r: Refusal) {
            linkedMapOf("code" to r.code, "msg" to (r.message ?: ""))
        }
    }

    private fun handle(exchange: HttpExchange) {
        // The raw target: a path given as "//point/x" would otherwise parse as a host name.
        val uri = exchange.requestURI
        val route = routeOf(if (uri.isAbsolute) uri.rawPath else uri.toString().substringBefore('?'))
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val answer = if (exchange.requestMethod != "POST") linkedMapOf("code" to 405, "msg" to "POST only")
            else try {
                answer(route, exchange.requestHeaders.getFirst("token"), body)
            } catch (e: Exception) {
                linkedMapOf("code" to 500, "msg" to e.toString())
            }
        val bytes = gson.toJson(answer).toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(if (answer["code"] == 404 || answer["code"] == 405) answer["code"] as Int else 200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** The speed tester's bytes: GET /speedtest/download?bytes=N sends N bytes, POST /speedtest/upload reads the body. */
    private fun speedTest(exchange: HttpExchange) {
        val size = exchange.requestURI.rawQuery?.substringAfter("bytes=", "")?.substringBefore('&')?.toLongOrNull()
        when {
            exchange.requestURI.path.endsWith("/upload") -> {
                exchange.requestBody.use { input -> while (input.skip(1 shl 16) > 0 || input.read() >= 0) Unit }
                exchange.sendResponseHeaders(200, -1)
            }
            size != null && size >= 0 -> {
                exchange.sendResponseHeaders(200, if (size == 0L) -1 else size)
                exchange.responseBody.use { out ->
                    val chunk = ByteArray(1 shl 16)
                    var left = size
                    while (left > 0) { val n = minOf(left, chunk.size.toLong()).toInt(); out.write(chunk, 0, n); left -= n }
                }
            }
            else -> exchange.sendResponseHeaders(404, -1)
        }
    }

    /** The start command: `StubServer [port]`; runs until the process ends. */
    @JvmStatic
    fun main(args: Array<String>) {
        val port = args.firstOrNull()?.toIntOrNull() ?: DEFAULT_PORT
        start(port)
        println("[stubserver] listening on http://127.0.0.1:$port/")
        Thread.currentThread().join()
    }
}
