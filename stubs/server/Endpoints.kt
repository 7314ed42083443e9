// Stand-in for the app's backend server (package stubserver): what each endpoint does, computed from the request and the user's state.
package stubserver

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** One request: the route [name], the `token` header and the JSON body (values may be strings or numbers). */
class Call(val name: String, val token: String?, val body: JsonObject) {
    private fun element(keys: Array<out String>): JsonElement? =
        keys.asSequence().mapNotNull { body.get(it) }.firstOrNull { !it.isJsonNull }

    fun str(vararg keys: String): String? = element(keys)?.let { if (it.isJsonPrimitive) it.asString else it.toString() }

    fun int(vararg keys: String): Int? = str(*keys)?.trim()?.let { it.toIntOrNull() ?: it.toDoubleOrNull()?.toInt() }

    fun need(vararg keys: String): String = str(*keys)?.takeIf { it.isNotEmpty() } ?: throw Refusal(400, "缺少参数 ${keys[0]}")

    fun userOrNull(): User? = token?.let { Users.byToken[it] }

    val user: User by lazy { userOrNull() ?: throw Refusal(401, "请先登录") }
}

object Endpoints {
    // ---------------------------------------------------------------- answers

    fun userJson(u: User): Map<String, Any?> = linkedMapOf(
        "id" to u.id, "token" to u.token, "point" to u.point, "money" to u.money,
        "startDoublePoint" to (if (u.doubleMode()) 1 else 0), "stepNumber" to u.daily().stepsPaid,
        "stepSalt" to u.stepSalt, "bindWechat" to (if (u.wxOpenId != null) 1 else 0),
        "bindMobile" to (if (u.mobile != null) 1 else 0), "valid" to u.valid, "hasWithdraw" to u.hasWithdraw,
        "inviteCode" to u.inviteCode, "nickname" to u.nickname, "headimgurl" to u.headimgurl,
    )

    fun totals(u: User): Map<String, Any?> = linkedMapOf("point" to u.point, "money" to u.money)

    /** Adds [base] gold (doubled in double-gold mode) to the user's point; returns what was paid. */
    fun pay(u: User, base: Int): Int {
        val amount = if (u.doubleMode()) base * 2 else base
        u.point += amount
        return amount
    }

    /**
     * The reward answer (GetGoldBean / BarrierBean / RedPacketCoinData shape): the new totals, what was paid and,
     * when [doubleKind] is given, accessDoublePoint 1 with a fresh secret that the double endpoint of that kind pays once.
     * Without a double, the secret is "" (callers read it with `!!`).
     */
    fun reward(u: User, receivePoint: Int, doubleKind: String?): MutableMap<String, Any?> = linkedMapOf(
        "point" to u.point, "money" to u.money, "receivePoint" to receivePoint,
        "accessDoublePoint" to (if (doubleKind != null) 1 else 0),
        "doublePointSecret" to (doubleKind?.let { Users.issueSecret(u, it, receivePoint) } ?: ""),
    )

    private fun secondsUntil(t: LocalDateTime?): Int =
        if (t == null) 0 else Math.max(0L, Duration.between(Users.now(), t).seconds).toInt()

    // ---------------------------------------------------------------- accounts

    fun doRegisterTourist(c: Call): Any {
        val deviceId = c.str("deviceId")
        val known = deviceId?.let { d -> Users.find { it.deviceId == d && it.valid == 0 } }
        val u = known ?: Users.newUser().also { it.deviceId = deviceId }
        return userJson(u)
    }

    fun sendMobileCode(c: Call): Any {
        val mobile = c.need("mobile")
        if (!Regex("1\\d{10}").matches(mobile)) throw Refusal(400, "请输入正确的手机号")
        val code = String.format("%06d", Users.random.nextInt(1000000))
        Users.smsCodes[mobile] = code
        println("[stubserver] SMS to $mobile: 验证码 $code")
        return linkedMapOf("mobile" to mobile)
    }

    fun phoneLogin(c: Call): Any {
        val mobile = c.need("mobile")
        val code = c.str("verifyCode", "code")
        if (code.isNullOrEmpty() || Users.smsCodes[mobile] != code) throw Refusal(400, "验证码错误")
        Users.smsCodes.remove(mobile)
        val u = Users.find { it.mobile == mobile }
            ?: c.userOrNull()?.takeIf { it.mobile == null }
            ?: Users.newUser()
        u.mobile = mobile
        u.valid = 1
        return userJson(u)
    }

    fun doBindWechat(c: Call): Any {
        val code = c.need("code", "wxCode", "authCode")
        val openId = "wx" + Integer.toHexString(code.hashCode())
        val u = Users.find { it.wxOpenId == openId }
            ?: c.userOrNull()?.takeIf { it.wxOpenId == null }
            ?: Users.newUser()
        if (u.wxOpenId == null) {
            u.wxOpenId = openId
            u.nickname = c.str("nickname") ?: "微信用户" + u.id
            u.headimgurl = c.str("headimgurl") ?: ""
        }
        u.valid = 1
        return userJson(u)
    }

    fun pointInfo(c: Call): Any = totals(c.user)

    // ---------------------------------------------------------------- sign-in, earn-gold page

    private val sportIntervals = intArrayOf(600, 900, 1200, 1800, 2400, 3600)
    private const val SPORT_TIMES = 3

    private fun sportJson(u: User, type: Int): Map<String, Any?> {
        val s = u.daily().sports.getOrPut(type) { Sport(type) }
        val interval = sportIntervals[type - 1]
        val left = s.startedAt?.let { secondsUntil(it.plusSeconds(interval.toLong())) }
        val status = when {
            s.startedAt == null -> 0
            left!! > 0 -> 1
            else -> 2
        }
        return linkedMapOf(
            "type" to type, "completeNumber" to s.completeNumber, "total" to SPORT_TIMES, "status" to status,
            "timeSlot" to (left ?: 0), "intervalSeconds" to interval,
        )
    }

    fun earnGoldInfo(c: Call): Any {
        val u = c.user
        val d = u.daily()
        val days = if (u.lastSignDate == d.date || u.lastSignDate == d.date.minusDays(1)) u.signDays else 0
        return linkedMapOf(
            "doubleSignedSecret" to signSecret(u).first,
            "doubleSigned" to (if (signSecret(u).second.used) 1 else 0),
            "continuityDays" to days, "point" to u.point, "money" to u.money,
            "sportsClockInList" to (1..6).map { sportJson(u, it) },
            "newbieTaskList" to listOf(
                newbie(u, 1, "receiveBindWechatPoint", u.wxOpenId != null),
                newbie(u, 2, "receiveBindMobilePoint", u.mobile != null),
                newbie(u, 3, "receiveWithdrawPoint", u.withdrawals.isNotEmpty()),
                newbie(u, 4, "receiveOtherWithdrawPoint", u.withdrawals.isNotEmpty()),
            ),
            "pointDailyTaskList" to listOf(
                linkedMapOf("type" to 2, "completeNumber" to d.videoTasks, "total" to VIDEO_TASKS,
                    "timeSlot" to secondsUntil(d.videoNextAt), "access" to (if (d.videoTasks < VIDEO_TASKS) 1 else 0)),
                // The share task: access 1 (its claim, receiveOtherWithdrawPoint) as accessOtherWithdraw answers.
                linkedMapOf("type" to 3, "access" to accessOtherWithdraw(c)["access"]),
            ),
        )
    }

    private fun newbie(u: User, type: Int, task: String, done: Boolean) =
        linkedMapOf("type" to type, "isComplete" to if (task in u.oncePaid) -1 else if (done) 1 else 0)

    /**
     * Today's secret for the double of the sign-in. The client reads it from getEarnGoldInfo before it signs, so it is
     * issued with the day's first earn-gold answer; doSign sets what it pays.
     */
    private fun signSecret(u: User): Pair<String, Secret> {
        val d = u.daily()
        val key = d.signSecret ?: Users.issueSecret(u, "sign", 0).also { d.signSecret = it }
        return key to Users.secrets.getValue(key)
    }

    fun doSign(c: Call): Any {
        val u = c.user
        val d = u.daily()
        if (u.lastSignDate == d.date) throw Refusal(400, "今日已签到")
        u.signDays = if (u.lastSignDate == d.date.minusDays(1)) u.signDays + 1 else 1
        u.lastSignDate = d.date
        d.signed = true
        val paid = pay(u, 100 + 50 * ((u.signDays - 1) % 7))
        // The double of the sign-in goes through EarnGoldBean.doubleSignedSecret (receiveDoubleSignPoint).
        val (key, secret) = signSecret(u)
        secret.amount = paid
        val answer = reward(u, paid, null)
        answer["accessDoublePoint"] = 1
        answer["doublePointSecret"] = key
        answer["continuityDays"] = u.signDays
        return answer
    }

    fun receiveDoubleSignPoint(c: Call): Any {
        val u = c.user
        val key = c.str("doublePointSecret", "doubleSignedSecret")
        if (Users.secrets[key ?: ""]?.let { it.token == u.token && it.amount == 0 } == true) throw Refusal(400, "请先签到")
        val s = Users.redeem(u, "sign", key)
        return reward(u, pay(u, s.amount), null)
    }

    fun receiveDoublePoint(c: Call): Any {
        val u = c.user
        val s = Users.redeem(u, "point", c.str("doublePointSecret"))
        return reward(u, pay(u, s.amount), null)
    }

    // ---------------------------------------------------------------- steps

    /** Decrypts stepData as app.dialog.AesUtils.encryptAes makes it: key = IV = the salt left-padded with '0' to 16. */
    fun decryptSteps(stepData: String, salt: String): Int {
        val key = salt.padStart(16, '0').toByteArray()
        return try {
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(key))
            String(cipher.doFinal(Base64.getMimeDecoder().decode(stepData))).trim().toInt()
        } catch (e: Exception) {
            throw Refusal(400, "步数数据错误")
        }
    }

    fun receiveDailyStepPoint(c: Call): Any {
        val u = c.user
        val d = u.daily()
        val steps = Math.min(decryptSteps(c.need("stepData"), u.stepSalt), Users.STEP_CAP)
        val fresh = steps - d.stepsPaid
        if (fresh <= 0) throw Refusal(400, "暂无可兑换的步数")
        d.stepsPaid = steps
        val paid = pay(u, Math.max(1, fresh / 2))
        return reward(u, paid, "point").also { it["stepNumber"] = steps }
    }

    fun setStepClockinTarget(c: Call): Any {
        val target = c.int("stepNumber") ?: throw Refusal(400, "缺少参数 stepNumber")
        if (target < 2000 || target > 20000 || target % 1000 != 0) throw Refusal(400, "目标步数无效")
        c.user.stepTarget = target
        return stepClockinInfo(c)
    }

    fun stepClockinInfo(c: Call): Any {
        val u = c.user
        return linkedMapOf("status" to (if (u.daily().stepClockedIn) 1 else 0), "stepNumber" to u.stepTarget)
    }

    fun getStepClockinRewards(c: Call): Any {
        val u = c.user
        val d = u.daily()
        val steps = c.int("stepNumber") ?: 0
        if (u.stepTarget == 0) throw Refusal(400, "请先设置打卡目标")
        if (d.stepClockedIn) throw Refusal(400, "今日已打卡")
        if (steps < u.stepTarget) throw Refusal(400, "还差${u.stepTarget - steps}步完成打卡")
        d.stepClockedIn = true
        // The page shows target / 2 as the reward.
        return reward(u, pay(u, u.stepTarget / 2), "point")
    }

    // ---------------------------------------------------------------- tasks (completeTask / startSport paths)

    private const val VIDEO_TASKS = 10
    private const val VIDEO_COOLDOWN = 60L

    fun startSportPoint(c: Call): Any {
        val u = c.user
        val type = sportType(c)
        val s = u.daily().sports.getOrPut(type) { Sport(type) }
        if (s.startedAt != null) throw Refusal(400, "运动进行中")
        if (s.completeNumber >= SPORT_TIMES) throw Refusal(400, "今日次数已用完")
        s.startedAt = Users.now()
        return sportJson(u, type)
    }

    private fun sportType(c: Call): Int = c.int("type")?.takeIf { it in 1..6 } ?: throw Refusal(400, "运动类型无效")

    fun receiveSportPoint(c: Call): Any {
        val u = c.user
        val type = sportType(c)
        if (sportJson(u, type)["status"] != 2) throw Refusal(400, "运动尚未完成")
        val s = u.daily().sports.getValue(type)
        s.startedAt = null
        s.completeNumber++
        return reward(u, pay(u, 30 + 10 * type), "point")
    }

    fun receiveVideoPoint(c: Call): Any {
        val u = c.user
        val d = u.daily()
        if (d.videoTasks >= VIDEO_TASKS) throw Refusal(400, "今日次数已用完")
        if (secondsUntil(d.videoNextAt) > 0) throw Refusal(400, "请稍后再来")
        d.videoTasks++
        d.videoNextAt = Users.now().plusSeconds(VIDEO_COOLDOWN)
        return reward(u, pay(u, 100), "point")
    }

    /** A task paid once per user when [done] holds. */
    private fun once(c: Call, task: String, amount: Int, done: (User) -> Boolean, notDone: String): Any {
        val u = c.user
        if (task in u.oncePaid) throw Refusal(400, "奖励已领取过")
        if (!done(u)) throw Refusal(400, notDone)
        u.oncePaid.add(task)
        return reward(u, pay(u, amount), "point")
    }

    fun receiveWithdrawPoint(c: Call) = once(c, "receiveWithdrawPoint", 1000, { it.withdrawals.isNotEmpty() }, "请先完成一次提现")
    fun receiveOtherWithdrawPoint(c: Call) = once(c, "receiveOtherWithdrawPoint", 1000, { it.withdrawals.isNotEmpty() }, "请先完成一次提现")
    fun receiveBindWechatPoint(c: Call) = once(c, "receiveBindWechatPoint", 2000, { it.wxOpenId != null }, "请先绑定微信")
    fun receiveBindMobilePoint(c: Call) = once(c, "receiveBindMobilePoint", 2000, { it.mobile != null }, "请先绑定手机号")

    fun accessOtherWithdraw(c: Call): Map<String, Any?> {
        val u = c.user
        return linkedMapOf("access" to (if (u.withdrawals.isNotEmpty() && "receiveOtherWithdrawPoint" !in u.oncePaid) 1 else 0))
    }

    // ---------------------------------------------------------------- main page: barrier, random gold, double mode, red packet

    fun barrier(c: Call): Any {
        val u = c.user
        val d = u.daily()
        d.barriers++
        return reward(u, pay(u, 50 + 10 * Math.min(d.barriers, 20)), "point")
    }

    fun barrierProgress(c: Call): Any = linkedMapOf("continuityNumber" to c.user.daily().barriers)

    fun receiveRandomPoint(c: Call): Any {
        val u = c.user
        val amount = (c.int("point", "amount", "gold") ?: 100).coerceIn(1, 1000)
        return reward(u, pay(u, amount), "point")
    }

    private const val DOUBLE_MINUTES = 30L

    fun openDoublePoint(c: Call): Any {
        val u = c.user
        if (u.doubleMode()) throw Refusal(400, "双倍金币模式已开启")
        u.doubleUntil = Users.now().plusMinutes(DOUBLE_MINUTES)
        return doubleInfo(c)
    }

    fun doubleInfo(c: Call): Any {
        val u = c.user
        return linkedMapOf("startDoublePoint" to (if (u.doubleMode()) 1 else 0), "leftSeconds" to secondsUntil(u.doubleUntil))
    }

    fun receiveRedPacketPoint(c: Call): Any {
        val u = c.user
        if ("newUserRedPacket" in u.oncePaid) throw Refusal(400, "新人红包已领取")
        u.oncePaid.add("newUserRedPacket")
        return reward(u, pay(u, 3000), "point")
    }

    // ---------------------------------------------------------------- envelopes, capsules, health clock-in

    private val ENVELOPE_AMOUNTS = intArrayOf(3000, 5000, 8000, 10000, 20000)

    fun openRedEnvelopes(c: Call): Any {
        val u = c.user
        val d = u.daily()
        if (d.envelopesOpened >= ENVELOPE_AMOUNTS.size) throw Refusal(400, "今日红包已拆完")
        // The n-th envelope of the day pays the amount the page labels it with (rewardAmounts, shown / 10000 as yuan).
        val amount = ENVELOPE_AMOUNTS[d.envelopesOpened++]
        u.point += amount
        return reward(u, amount, null)
    }

    fun getOpenRedEnvelopesProgress(c: Call): Any = linkedMapOf("continuityNumber" to c.user.daily().envelopesOpened)

    /** One free draw and 7 more after videos fill the 8 slots; each draw shows a number 1..9 and pays it x 50. */
    private const val CAPSULE_VIDEOS = 7
    private const val CAPSULE_MULTIPLE = 50

    private fun capsuleInfo(u: User): Map<String, Any?> {
        val d = u.daily()
        val status = when {
            d.capsuleDraws < 1 + d.capsuleVideos -> 0
            d.capsuleVideos < CAPSULE_VIDEOS -> 1
            else -> 2
        }
        // multiple 0: the client shows "数字总和 × 50".
        return linkedMapOf("multiple" to 0, "status" to status, "drawValue" to ArrayList(d.capsuleValues))
    }

    fun getLuckyCapsuleInfo(c: Call): Any = capsuleInfo(c.user)

    fun seeViedoAddLuckyCapsuleNum(c: Call): Any {
        val u = c.user
        if (capsuleInfo(u)["status"] != 1) throw Refusal(400, if (capsuleInfo(u)["status"] == 0) "还有抽奖次数" else "今日次数已用完")
        u.daily().capsuleVideos++
        return capsuleInfo(u)
    }

    fun getLuckyCapsuleRewards(c: Call): Any {
        val u = c.user
        val d = u.daily()
        if (capsuleInfo(u)["status"] != 0) throw Refusal(400, "暂无抽奖次数")
        d.capsuleDraws++
        val value = 1 + Users.random.nextInt(9)
        d.capsuleValues.add(value)
        val paid = pay(u, value * CAPSULE_MULTIPLE)
        return linkedMapOf("luckSeedInfoVo" to capsuleInfo(u), "pointInfoVo" to reward(u, paid, "capsule"))
    }

    fun getDoubleCapsuleRewards(c: Call): Any {
        val u = c.user
        val s = Users.redeem(u, "capsule", c.str("doublePointSecret"))
        return reward(u, pay(u, s.amount), null)
    }

    fun getHealthClockInInfo(c: Call): Any {
        val u = c.user
        val done = u.daily().healthClockedIn
        return linkedMapOf(
            "prompt" to (if (done) "今日已打卡，明天继续保持" else "每天喝够8杯水，打卡领金币"),
            "days" to u.healthDays,
        )
    }

    fun getHealthClockInReward(c: Call): Any {
        val u = c.user
        val d = u.daily()
        if (d.healthClockedIn) throw Refusal(400, "今日已打卡")
        d.healthClockedIn = true
        u.healthDays++
        return reward(u, pay(u, 100 + 20 * Math.min(u.healthDays, 10)), "point")
    }

    // ---------------------------------------------------------------- idioms

    fun idiomGuessDetail(c: Call): Any {
        c.user
        val q = Idioms.question(c.int("number") ?: 1)
        return linkedMapOf(
            "id" to q.id, "option" to q.options, "idiomOne" to q.one.text, "idiomTwo" to q.two.text,
            "idiomOneAnswerPosition" to q.onePos, "idiomTwoAnswerPosition" to q.twoPos,
        )
    }

    fun submitAnswer(c: Call): Any {
        val u = c.user
        val q = Idioms.question(c.int("idiomGuessId") ?: throw Refusal(400, "缺少参数 idiomGuessId"))
        val right = c.str("answer") == q.answer
        val pointInfo = if (right) {
            u.daily().idiomCorrect++
            reward(u, pay(u, 50), "point")
        } else reward(u, 0, null)
        return linkedMapOf(
            "success" to (if (right) 1 else 0), "pointInfo" to pointInfo,
            "idiomOneDesc" to q.one.desc, "idiomOneSource" to q.one.source,
            "idiomTwoDesc" to q.two.desc, "idiomTwoSource" to q.two.source,
        )
    }

    /** Extra rewards for 10, 30 and 60 right answers a day (IdiomFragment's tiers): 1 claimed, else 0. */
    private val idiomTiers = intArrayOf(10, 30, 60)
    private val idiomTierPoints = intArrayOf(1000, 2000, 3000)

    fun idiomExtraRewardStatus(c: Call): Any {
        val d = c.user.daily()
        return linkedMapOf("idiomExtraRewardStatus" to idiomTiers.indices.map { if (it in d.idiomTiersPaid) 1 else 0 })
    }

    /** [index 1..3, the ladder's row as the client numbers it]; without it, the first tier reached and not yet claimed. */
    fun receiveExtraRewardPoint(c: Call): Any {
        val u = c.user
        val d = u.daily()
        val reached = idiomTiers.indices.filter { d.idiomCorrect >= idiomTiers[it] && it !in d.idiomTiersPaid }
        val tier = c.int("index", "tier", "i")?.minus(1) ?: reached.firstOrNull() ?: throw Refusal(400, "未达到领取条件")
        if (tier !in idiomTiers.indices) throw Refusal(400, "未达到领取条件")
        if (tier in d.idiomTiersPaid) throw Refusal(400, "奖励已领取过")
        if (d.idiomCorrect < idiomTiers[tier]) throw Refusal(400, "还差${idiomTiers[tier] - d.idiomCorrect}题")
        d.idiomTiersPaid.add(tier)
        return reward(u, pay(u, idiomTierPoints[tier]), "point")
    }

    // ---------------------------------------------------------------- lucky wheel (the slots of LuckFragment)

    /**
     * 10 draws a day, the first 3 free (remainNumber); each later one comes after a video, which the client grants
     * itself (remainNumber = 1), and from the 4th draw on there are 5 minutes between draws (timeSlot).
     */
    private const val LUCK_A_DAY = 10
    private const val LUCK_FREE = 3
    private const val LUCK_COOLDOWN = 300L
    /** type 1 gold, 2 phone fragments; number; weight (as LuckFragment's table). */
    private val wheel = listOf(
        Triple(1, 1000, 0.3), Triple(2, 1, 0.3), Triple(1, 2000, 0.1), Triple(2, 2, 0.15),
        Triple(1, 3000, 0.05), Triple(2, 5, 0.05), Triple(1, 4000, 0.03), Triple(2, 10, 0.02),
    )

    private fun luckInfoOf(u: User): Map<String, Any?> {
        val d = u.daily()
        val left = LUCK_A_DAY - d.luckDraws
        val wait = if (d.luckDraws > LUCK_FREE) secondsUntil(d.luckNextAt) else 0
        val remain = if (left <= 0) 0 else Math.max(0, LUCK_FREE - d.luckDraws)
        return linkedMapOf("mobileFragment" to u.mobileFragment, "todayLeftNumber" to left, "remainNumber" to remain, "timeSlot" to wait)
    }

    fun getLuckInfo(c: Call): Any = luckInfoOf(c.user)

    fun luckDraw(c: Call): Any {
        val u = c.user
        val d = u.daily()
        if (d.luckDraws >= LUCK_A_DAY) throw Refusal(400, "次数已用完")
        if (luckInfoOf(u)["timeSlot"] != 0) throw Refusal(400, "请稍后再来")
        var r = Users.random.nextDouble() * wheel.sumOf { it.third }
        var index = wheel.size - 1
        for ((i, slot) in wheel.withIndex()) {
            r -= slot.third
            if (r < 0) { index = i; break }
        }
        val (type, number) = wheel[index]
        d.luckDraws++
        d.luckNextAt = Users.now().plusSeconds(LUCK_COOLDOWN)
        var paid = 0
        var fragments = 0
        if (type == 1) paid = pay(u, number) else {
            fragments = number
            u.mobileFragment = Math.min(100, u.mobileFragment + number)
        }
        return linkedMapOf(
            "index" to index, "timeSlot" to (if (d.luckDraws > LUCK_FREE) LUCK_COOLDOWN.toInt() else 0),
            "mobileFragment" to u.mobileFragment, "receivePoint" to paid, "point" to u.point, "money" to u.money,
            "receiveMobileFragment" to fragments,
        )
    }

    // ---------------------------------------------------------------- scratch card

    /** 5 cards a day and up to 5 more after videos; a minute between cards; each card has its prize drawn in advance. */
    private const val GUAGUA_A_DAY = 5
    private const val GUAGUA_VIDEOS = 5
    private const val GUAGUA_COOLDOWN = 60L
    private val guaguaPrizes = intArrayOf(0, 100, 200, 300, 500, 800, 1000)

    private fun guaguaPrize(d: Daily): Int =
        d.guaguaPrize ?: guaguaPrizes[Users.random.nextInt(guaguaPrizes.size)].also { d.guaguaPrize = it }

    /** The card state; receivePoint is the prize of the card on show (0: no win), or, after a scratch, what it paid. */
    private fun guaguaJson(u: User, receivePoint: Int): Map<String, Any?> {
        val d = u.daily()
        return linkedMapOf(
            "timeSlot" to secondsUntil(d.guaguaNextAt),
            "todayComplete" to (d.guaguaLeft == 0 && d.guaguaVideos >= GUAGUA_VIDEOS),
            "remainNumber" to d.guaguaLeft, "receivePoint" to receivePoint, "point" to u.point, "money" to u.money,
        )
    }

    fun getGuaGuaInfo(c: Call): Any {
        val u = c.user
        return guaguaJson(u, guaguaPrize(u.daily()))
    }

    /** Scratches the card on show: pays its prize and starts the wait for the next one. */
    fun startGuaGua(c: Call): Any {
        val u = c.user
        val d = u.daily()
        if (d.guaguaLeft == 0) throw Refusal(400, if (d.guaguaVideos >= GUAGUA_VIDEOS) "明天再来刮卡吧！" else "刮卡次数已用完")
        if (secondsUntil(d.guaguaNextAt) > 0) throw Refusal(400, "下一张刮刮卡还在准备中")
        val paid = pay(u, guaguaPrize(d))
        d.guaguaLeft--
        d.guaguaPrize = null
        d.guaguaNextAt = Users.now().plusSeconds(GUAGUA_COOLDOWN)
        return guaguaJson(u, paid)
    }

    /** One more card after a video (when the cards of the day are used up) -> the state with the new card's prize. */
    fun addGuaGuaNum(c: Call): Any {
        val u = c.user
        val d = u.daily()
        if (d.guaguaLeft > 0) throw Refusal(400, "还有刮卡次数")
        if (d.guaguaVideos >= GUAGUA_VIDEOS) throw Refusal(400, "明天再来刮卡吧！")
        d.guaguaVideos++
        d.guaguaLeft++
        d.guaguaNextAt = null
        return guaguaJson(u, guaguaPrize(d))
    }

    // ---------------------------------------------------------------- withdraw

    private val withdrawAmounts = listOf("0.3", "1", "5", "10", "20", "50")

    fun getWithdrawMoneyList(c: Call): Any {
        val u = c.user
        // 0.3 yuan is the new user's amount, offered until the first withdraw.
        val list = if (u.hasWithdraw == 0) withdrawAmounts else withdrawAmounts.drop(1)
        return linkedMapOf("withdrawMoneyList" to list)
    }

    /** 4 (certification with agreement) until the user has withdrawn; then the mode last used. */
    fun getWithdrawMethod(c: Call): Any {
        val u = c.user
        return linkedMapOf("withdrawMethod" to (if (u.withdrawMethod == 0) 4 else u.withdrawMethod))
    }

    fun submitWithdrawal(c: Call): Any {
        val u = c.user
        val amount = c.need("amount", "withdrawMoney", "money")
        val allowed = getWithdrawMoneyList(c) as Map<*, *>
        if (amount !in (allowed["withdrawMoneyList"] as List<*>)) throw Refusal(400, "提现金额无效")
        val cost = Math.round(amount.toDouble() * 10000).toInt()
        if (u.point < cost) throw Refusal(400, "金币不足")
        u.withdrawals.forEach { settle(it) }
        if (u.withdrawals.any { it.withdrawStatus != 1 }) throw Refusal(400, "已有提现正在受理中")
        val mode = c.int("withdrawMode", "withdrawMethod") ?: 4
        val w = Withdrawal(Users.newWithdrawId(), amount, mode, c.need("mobile"), c.need("name", "realName"), c.need("card", "idCardNo", "idCard"))
        u.point -= cost
        u.withdrawals.add(w)
        u.hasWithdraw = 1
        u.withdrawMethod = mode
        return withdrawJson(w)
    }

    fun submitCertification(c: Call): Any {
        val u = c.user
        val id = c.need("withdrawId", "id").toLongOrNull()
        val w = u.withdrawals.firstOrNull { it.id == id } ?: throw Refusal(400, "提现记录不存在")
        w.mobile = c.need("mobile")
        w.realName = c.need("name", "realName")
        w.idCardNo = c.need("card", "idCardNo", "idCard")
        if (w.withdrawStatus != 2) throw Refusal(400, "该提现无需认证")
        w.retryStatus = 3
        w.queuedAt = Users.now()
        return withdrawJson(w)
    }

    private fun withdrawJson(w: Withdrawal): Map<String, Any?> = linkedMapOf(
        "id" to w.id, "withdrawStatus" to w.withdrawStatus, "retryStatus" to w.retryStatus, "withdrawMoney" to w.amount,
        "applyFailReason" to w.failReason, "failReason" to w.failReason, "realName" to w.realName, "mobile" to w.mobile,
        "idCardNo" to w.idCardNo,
    )

    private const val WITHDRAW_SECONDS = 60L

    /** Whether [id] is an 18-character resident identity number with a valid check character (GB 11643). */
    fun validIdCard(id: String): Boolean {
        if (!Regex("\\d{17}[0-9Xx]").matches(id)) return false
        val weights = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
        val sum = (0 until 17).sumOf { (id[it] - '0') * weights[it] }
        return "10X98765432"[sum % 11] == id[17].uppercaseChar()
    }

    /**
     * A withdraw pending for a minute is settled: paid when the identity number is valid, else failed with a request to
     * certify again (retryStatus 2); a new certification puts it back in the queue (retryStatus 3).
     */
    private fun settle(w: Withdrawal) {
        val pending = w.withdrawStatus == 0 || (w.withdrawStatus == 2 && w.retryStatus == 3)
        if (!pending || Users.now().isBefore(w.queuedAt.plusSeconds(WITHDRAW_SECONDS))) return
        if (validIdCard(w.idCardNo)) {
            w.withdrawStatus = 1
            w.failReason = ""
        } else {
            w.withdrawStatus = 2
            w.retryStatus = 2
            w.failReason = "身份信息校验未通过，请重新认证"
        }
    }

    /** The last withdraw record, settled as time has passed; data null when there is none. */
    fun withdrawQueryResult(c: Call): Any? = c.user.withdrawals.lastOrNull()?.let { settle(it); withdrawJson(it) }

    // ---------------------------------------------------------------- morning / night clock-in (ClockInActivity)

    /** type 1 wake: 06-09 on time, 09-20 make-up; type 2 sleep: 20-23 on time, 23-06 make-up. */
    private class Window(val type: Int, val overtime: Int, val key: String, val nextChange: LocalDateTime)

    private fun window(now: LocalDateTime): Window {
        val t = now.toLocalTime()
        val date = now.toLocalDate()
        return when {
            t < LocalTime.of(6, 0) -> Window(2, 1, "2@" + date.minusDays(1), date.atTime(6, 0))
            t < LocalTime.of(9, 0) -> Window(1, 0, "1@$date", date.atTime(20, 0))
            t < LocalTime.of(20, 0) -> Window(1, 1, "1@$date", date.atTime(20, 0))
            t < LocalTime.of(23, 0) -> Window(2, 0, "2@$date", date.plusDays(1).atTime(6, 0))
            else -> Window(2, 1, "2@$date", date.plusDays(1).atTime(6, 0))
        }
    }

    fun getClockInInfo(c: Call): Any {
        val u = c.user
        val w = window(Users.now())
        val claimed = w.key in u.clockIns
        return linkedMapOf(
            "currentClockInType" to w.type, "isOvertime" to w.overtime, "access" to (if (claimed) 0 else 1),
            "sence" to (if (claimed) 0 else 1), "timeSlot" to (if (claimed) secondsUntil(w.nextChange) else 0),
        )
    }

    fun receiveClockInPoint(c: Call): Any {
        val u = c.user
        val w = window(Users.now())
        if (w.key in u.clockIns) throw Refusal(400, "已领取过,下次再来哦")
        u.clockIns.add(w.key)
        return reward(u, pay(u, if (w.overtime == 0) 300 else 150), "point")
    }

    /** 1 the first time a day the claimable clock-in page asks, then 0. */
    fun isOpenNotificationAlert(c: Call): Any {
        val d = c.user.daily()
        val show = !d.alertShown
        d.alertShown = true
        return if (show) 1 else 0
    }

    // ---------------------------------------------------------------- races (1000 / 3000 / 8000 steps)

    private val raceTargets = setOf(1000, 3000, 8000)

    private fun raceTarget(c: Call, vararg keys: String): Int =
        c.int(*keys)?.takeIf { it in raceTargets } ?: throw Refusal(400, "赛事无效")

    private fun raceStatus(u: User, date: LocalDate, target: Int): Int = u.races[date]?.get(target) ?: 0

    fun getRaceDetail(c: Call): Any {
        val u = c.user
        val target = raceTarget(c, "stepNumber")
        val today = Users.today()
        return linkedMapOf(
            "yesterdayStatus" to raceStatus(u, today.minusDays(1), target), "todayStatus" to raceStatus(u, today, target),
            "tomorrowStatus" to raceStatus(u, today.plusDays(1), target), "stepNumber" to target,
        )
    }

    /** Enrols in tomorrow's race of the given step target; a small enrolment bonus. */
    fun joinRace(c: Call): Any {
        val u = c.user
        val target = raceTarget(c, "stepNumber")
        val tomorrow = Users.today().plusDays(1)
        if (raceStatus(u, tomorrow, target) != 0) throw Refusal(400, "已报名")
        u.races.getOrPut(tomorrow) { HashMap() }[target] = 1
        return reward(u, pay(u, target / 100), "point")
    }

    /** Yesterday's race (the screens offer the claim on yesterdayStatus 1): the encrypted steps reach its target -> the race reward. */
    fun receiveRacePoint(c: Call): Any {
        val u = c.user
        val target = raceTarget(c, "targetStepNumber", "stepNumber")
        val yesterday = Users.today().minusDays(1)
        when (raceStatus(u, yesterday, target)) {
            0 -> throw Refusal(400, "未报名昨日赛事")
            2 -> throw Refusal(400, "奖励已领取过")
        }
        val steps = decryptSteps(c.need("stepData"), u.stepSalt)
        if (steps < target) throw Refusal(400, "步数未达标")
        u.races.getValue(yesterday)[target] = 2
        return reward(u, pay(u, target / 2), "point")
    }

    // ---------------------------------------------------------------- lunch-time meals

    /** type 1 breakfast 05-09, 2 lunch 11-14, 3 dinner 17-20, 4 supper 21-24. */
    private val meals = mapOf(1 to (5 to 9), 2 to (11 to 14), 3 to (17 to 20), 4 to (21 to 24))

    private fun mealStatus(d: Daily, type: Int): Int {
        val hour = Users.now().hour
        val (from, to) = meals.getValue(type)
        return when {
            type in d.lunchClaimed -> 1
            hour >= to -> 0
            hour >= from -> 2
            else -> 3
        }
    }

    fun getLunchInfo(c: Call): Any {
        val d = c.user.daily()
        return meals.keys.map { linkedMapOf("type" to it, "point" to 100 + 50 * it, "status" to mealStatus(d, it)) }
    }

    fun receiveLunchPoint(c: Call): Any {
        val u = c.user
        val d = u.daily()
        val type = c.int("type")?.takeIf { it in meals } ?: throw Refusal(400, "类型无效")
        when (mealStatus(d, type)) {
            1 -> throw Refusal(400, "已领取")
            3 -> throw Refusal(400, "还未到领取时间")
        }
        d.lunchClaimed.add(type)
        return reward(u, pay(u, 100 + 50 * type), "coin")
    }

    // ---------------------------------------------------------------- tools library: shake, red packet, carve-up

    private fun shakeInfoOf(u: User): Map<String, Any?> {
        val d = u.daily()
        val status = if (d.shakeLeft > 0) 0 else if (d.shakeVideosLeft > 0) 1 else 2
        return linkedMapOf(
            "status" to status, "videoStatus" to (if (d.shakeVideosLeft > 0) 0 else 1),
            "count" to d.shakeLeft, "videoCount" to d.shakeVideosLeft,
        )
    }

    fun getShakeInfo(c: Call): Any = shakeInfoOf(c.user)

    fun addShakeCount(c: Call): Any {
        val u = c.user
        val d = u.daily()
        if (d.shakeVideosLeft <= 0) throw Refusal(400, "今日次数已用完")
        d.shakeVideosLeft--
        d.shakeLeft++
        return shakeInfoOf(u)
    }

    fun getRedPacketReward(c: Call): Any {
        val u = c.user
        val d = u.daily()
        if (d.shakeLeft <= 0) throw Refusal(400, "今日次数已用完")
        d.shakeLeft--
        return reward(u, pay(u, 50 + 50 * Users.random.nextInt(6)), "coin")
    }

    fun getDoubleCoin(c: Call): Any {
        val u = c.user
        val s = Users.redeem(u, "coin", c.str("doublePointSecret"))
        return reward(u, pay(u, s.amount), null)
    }

    private const val CARVE_UP_VIDEOS = 3

    private fun carveUpJson(u: User): Map<String, Any?> {
        val d = u.daily()
        val joined = Users.byToken.values.count { it.daily().carveUpVideos >= CARVE_UP_VIDEOS }
        return linkedMapOf(
            "seeVideoNumber" to d.carveUpVideos, "needVideoNumber" to CARVE_UP_VIDEOS,
            "status" to (if (d.carveUpVideos >= CARVE_UP_VIDEOS) 1 else 0), "joinNumber" to joined,
        )
    }

    fun getCarveUpPointInfo(c: Call): Any = carveUpJson(c.user)

    fun getCarveUpPointSeeVideo(c: Call): Any {
        val u = c.user
        val d = u.daily()
        if (d.carveUpVideos >= CARVE_UP_VIDEOS) throw Refusal(400, "今日已参与瓜分")
        d.carveUpVideos++
        return carveUpJson(u)
    }

    // ---------------------------------------------------------------- extra-info SDK

    /** The lines the extra-info layout shows: the user's balance (with a link to its page) and, after a withdraw, its state. */
    fun getExtraInfo(c: Call): Any {
        val u = c.userOrNull() ?: return emptyList<Any>()
        val lines = ArrayList<Map<String, Any?>>()
        lines.add(linkedMapOf("title" to "我的金币", "content" to "${u.point}金币 ≈ ${u.money}元", "link" to "${StubServer.baseUrl}page/point?user=${u.id}"))
        u.withdrawals.lastOrNull()?.let { w ->
            val state = when (w.withdrawStatus) { 0 -> "审核中"; 1 -> "已到账"; else -> "失败" }
            lines.add(linkedMapOf("title" to "提现${w.amount}元", "content" to state))
        }
        return lines
    }
}
