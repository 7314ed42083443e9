// Stand-in for the app's backend server (package stubserver): the per-user state it keeps in memory, by token.
package stubserver

import java.time.LocalDate
import java.time.LocalDateTime

/** A refusal: answered as `{"code": code, "msg": msg, "data": null}`. */
class Refusal(val code: Int, message: String) : RuntimeException(message)

/** Counts that start again each day; [User.daily] replaces them when the date changes. */
class Daily(val date: LocalDate) {
    var stepsPaid = 0
    var signed = false
    var signSecret: String? = null
    var envelopesOpened = 0
    var barriers = 0
    var capsuleDraws = 0
    var capsuleVideos = 0
    val capsuleValues = ArrayList<Int>()
    var stepClockedIn = false
    var healthClockedIn = false
    var shakeLeft = Users.SHAKES_A_DAY
    var shakeVideosLeft = Users.SHAKE_VIDEOS_A_DAY
    var idiomCorrect = 0
    val idiomTiersPaid = HashSet<Int>()
    var guaguaLeft = 5
    var guaguaVideos = 0
    var guaguaPrize: Int? = null
    var guaguaNextAt: LocalDateTime? = null
    var luckDraws = 0
    var luckNextAt: LocalDateTime? = null
    var videoTasks = 0
    var videoNextAt: LocalDateTime? = null
    val sports = HashMap<Int, Sport>()
    val lunchClaimed = HashSet<Int>()
    var alertShown = false
    var carveUpVideos = 0
}

/** One sports clock-in slot of the day: started at [startedAt], claimed [completeNumber] times. */
class Sport(val type: Int) {
    var completeNumber = 0
    var startedAt: LocalDateTime? = null
}

/** A withdraw request as withdrawQueryResult reports it. */
class Withdrawal(val id: Long, val amount: String, val mode: Int, var mobile: String, var realName: String, var idCardNo: String) {
    /** When it was submitted or certified again; it is settled a minute later. */
    var queuedAt: LocalDateTime = Users.now()
    var withdrawStatus = 0
    var retryStatus = 0
    var failReason = ""
}

class User(val id: Long, var token: String) {
    var deviceId: String? = null
    var point = 0
    val stepSalt: String = Users.randomString(8, "abcdefghijklmnopqrstuvwxyz0123456789")
    val inviteCode: String = Users.randomString(6, "ABCDEFGHJKLMNPQRSTUVWXYZ23456789")
    var nickname = "游客" + (100000 + id)
    var headimgurl = ""
    var mobile: String? = null
    var wxOpenId: String? = null
    var valid = 0
    var hasWithdraw = 0
    var doubleUntil: LocalDateTime? = null
    var signDays = 0
    var lastSignDate: LocalDate? = null
    var healthDays = 0
    /** The step clock-in target; it stays from day to day. */
    var stepTarget = 0
    var withdrawMethod = 0
    val withdrawals = ArrayList<Withdrawal>()
    /** One-off tasks paid (completeTask paths, the new-user red packet ...). */
    val oncePaid = HashSet<String>()
    var mobileFragment = 0
    /** Clock-in windows claimed, as "type@date". */
    val clockIns = HashSet<String>()
    /** Races joined: date -> step target -> status (1 joined, 2 reached and paid). */
    val races = HashMap<LocalDate, HashMap<Int, Int>>()
    private var day: Daily? = null

    /** Today's counts; a new day starts them again. */
    fun daily(): Daily {
        val today = Users.today()
        val d = day
        if (d != null && d.date == today) return d
        return Daily(today).also { day = it }
    }

    val money: Double get() = Users.money(point)

    fun doubleMode(): Boolean = doubleUntil?.isAfter(Users.now()) == true
}

/** A double-reward secret: paid once, by the endpoint of its [kind]. */
class Secret(val token: String, val kind: String, var amount: Int) {
    var used = false
}

/** All of the server's state. */
object Users {
    const val SHAKES_A_DAY = 5
    const val SHAKE_VIDEOS_A_DAY = 5
    const val STEP_CAP = 30000

    /** The server's clock; tests set it to move to another time or day. */
    @JvmStatic
    @Volatile
    var clock: () -> LocalDateTime = { LocalDateTime.now() }

    @JvmStatic
    var random = java.util.Random()

    private var nextId = 1000L
    private var nextWithdrawId = 1L
    val byToken = HashMap<String, User>()
    val secrets = HashMap<String, Secret>()
    /** SMS codes issued: mobile -> code. */
    val smsCodes = HashMap<String, String>()

    fun now(): LocalDateTime = clock()
    fun today(): LocalDate = clock().toLocalDate()

    /** Gold to yuan, as the client shows it: 10000 gold = 1 yuan. */
    fun money(point: Int): Double = point / 10000.0

    fun randomString(length: Int, alphabet: String): String {
        val sb = StringBuilder()
        repeat(length) { sb.append(alphabet[random.nextInt(alphabet.length)]) }
        return sb.toString()
    }

    fun newUser(): User {
        val user = User(nextId++, randomString(32, "0123456789abcdef"))
        byToken[user.token] = user
        return user
    }

    fun newWithdrawId(): Long = nextWithdrawId++

    fun find(predicate: (User) -> Boolean): User? = byToken.values.firstOrNull(predicate)

    /** Issues a fresh secret for a double of [amount], redeemable once at the endpoint of [kind]. */
    fun issueSecret(user: User, kind: String, amount: Int): String {
        val secret = randomString(24, "0123456789abcdef")
        secrets[secret] = Secret(user.token, kind, amount)
        return secret
    }

    /** Takes the secret for [user] and [kind], or refuses it: unknown, another user's, or already paid. */
    fun redeem(user: User, kind: String, secret: String?): Secret {
        val s = secrets[secret ?: ""]
        if (s == null || s.token != user.token || s.kind != kind) throw Refusal(400, "翻倍凭证无效")
        if (s.used) throw Refusal(400, "奖励已领取过")
        s.used = true
        return s
    }

    /** Forgets every user and secret (tests). */
    @Synchronized
    fun reset() {
        byToken.clear()
        secrets.clear()
        smsCodes.clear()
    }
}
