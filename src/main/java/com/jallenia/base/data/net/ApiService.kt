/*
 * Declares the backend as a Retrofit interface of suspend calls, each answering with a
 * BaseResponse whose data type is named by the method's return. getApi builds the implementation
 * behind a reflective proxy, adds the token header to every request and turns a null Params into
 * an empty map before Retrofit sees it. execute then maps code 200 to Result.Success and any other
 * code to Result.Failure. Transport errors and non-2xx HTTP statuses are thrown from the suspend
 * call instead, and launchRequest hands them to onError.
 */
package com.jallenia.base.data.net

import com.jallenia.base.data.bean.BarrierBean
import com.jallenia.base.data.bean.ClockInInfoBean
import com.jallenia.base.data.bean.DoubleInfoBean
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.bean.GetLuckBean
import com.jallenia.base.data.bean.GuaGuaBean
import com.jallenia.base.data.bean.HealthClockInBean
import com.jallenia.base.data.bean.IdiomExtraRewardBean
import com.jallenia.base.data.bean.IdiomGuessDetail
import com.jallenia.base.data.bean.LuckBean
import com.jallenia.base.data.bean.LuckyCapsuleInfoBean
import com.jallenia.base.data.bean.LuckyCapsuleRewardsBean
import com.jallenia.base.data.bean.PointInfoBean
import com.jallenia.base.data.bean.RaceBean
import com.jallenia.base.data.bean.RedPacketCoinData
import com.jallenia.base.data.bean.StepClockinInfoBean
import com.jallenia.base.data.bean.StormBean
import com.jallenia.base.data.bean.SubmitAnswer
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.data.bean.WithdrawLogBean
import com.jallenia.base.data.bean.WithdrawMethodBean
import com.jallenia.base.data.bean.WithdrawMoney
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

typealias Params = Map<String, @JvmSuppressWildcards Any>

/**
 * The app's backend. Every call posts its parameters as a JSON body to api/<method name>;
 * completeTask and startSport post to the path they are given.
 */
interface ApiService {

    // 账号
    @POST("api/doRegisterTourist")
    suspend fun doRegisterTourist(@Body params: Params?): BaseResponse<UserBean>

    // Like doRegisterTourist and doBindWechat, this answers with a whole UserBean, including the
    // account's token, point and money.
    @POST("api/phoneLogin")
    suspend fun phoneLogin(@Body params: Params?): BaseResponse<UserBean>

    // data is typed Any, so Gson decodes whatever payload arrives into generic maps, lists or
    // primitives, and only code and msg carry a fixed shape. setStepClockinTarget, startSport, the
    // withdraw submissions and accessOtherWithdraw answer the same way.
    @POST("api/sendMobileCode")
    suspend fun sendMobileCode(@Body params: Params?): BaseResponse<Any>

    @POST("api/doBindWechat")
    suspend fun doBindWechat(@Body params: Params?): BaseResponse<UserBean>

    // 金币与签到
    @POST("api/getEarnGoldInfo")
    suspend fun getEarnGoldInfo(@Body params: Params?): BaseResponse<EarnGoldBean>

    // getEarnGoldInfo, this V2 call and earnGoldInfo all decode into EarnGoldBean, so a change to
    // that bean affects all three.
    @POST("api/getEarnGoldInfoV2")
    suspend fun getEarnGoldInfoV2(@Body params: Params?): BaseResponse<EarnGoldBean>

    @POST("api/earnGoldInfo")
    suspend fun earnGoldInfo(@Body params: Params?): BaseResponse<EarnGoldBean>

    // doSign and every other claim below that answers with GetGoldBean return receivePoint, point,
    // money, accessDoublePoint and doublePointSecret. The presenters copy point and money into the
    // cached user and use the last two to offer a doubled claim.
    @POST("api/doSign")
    suspend fun doSign(@Body params: Params?): BaseResponse<GetGoldBean>

    @POST("api/receiveDoubleSignPoint")
    suspend fun receiveDoubleSignPoint(@Body params: Params?): BaseResponse<GetGoldBean>

    // The presenters send {doublePointSecret} taken from an earlier GetGoldBean. In a
    // BaseActivity, that request is first handed to showRewardVideo.
    @POST("api/receiveDoublePoint")
    suspend fun receiveDoublePoint(@Body params: Params?): BaseResponse<GetGoldBean>

    @POST("api/pointInfo")
    suspend fun pointInfo(@Body params: Params?): BaseResponse<PointInfoBean>

    @POST("api/doubleInfo")
    suspend fun doubleInfo(@Body params: Params?): BaseResponse<DoubleInfoBean>

    /** Turns on the double-gold mode (home page "double gold" button). */
    @POST("api/openDoublePoint")
    suspend fun openDoublePoint(@Body params: Params?): BaseResponse<DoubleInfoBean>

    // 任务
    @POST
    suspend fun completeTask(@Url path: String, @Body params: Params?): BaseResponse<GetGoldBean>

    // Instead of a fixed path, completeTask and startSport take their target through @Url. A
    // relative value resolves against the base URL given to Retrofit in getApi (the Koin "host"),
    // and an absolute URL replaces it. Both requests still pass through the same proxy and token
    // interceptor.
    @POST
    suspend fun startSport(@Url url: String, @Body params: Params?): BaseResponse<Any>

    @POST("api/receiveDailyStepPoint")
    suspend fun receiveDailyStepPoint(@Body params: Params?): BaseResponse<GetGoldBean>

    /** A floating gold bubble of the home page: {point}. */
    @POST("api/receiveRandomPoint")
    suspend fun receiveRandomPoint(@Body params: Params?): BaseResponse<GetGoldBean>

    /** The new user's red packet. */
    @POST("api/receiveRedPacketPoint")
    suspend fun receiveRedPacketPoint(@Body params: Params?): BaseResponse<GetGoldBean>

    // barrier, getStepClockinRewards, getDoubleCapsuleRewards and openRedEnvelopes all decode into
    // BarrierBean. barrierProgress and getOpenRedEnvelopesProgress both decode into StormBean.
    @POST("api/barrier")
    suspend fun barrier(@Body params: Params?): BaseResponse<BarrierBean>

    @POST("api/barrierProgress")
    suspend fun barrierProgress(@Body params: Params?): BaseResponse<StormBean>

    // 成语
    @POST("api/idiomGuessDetail")
    suspend fun idiomGuessDetail(@Body params: Params?): BaseResponse<IdiomGuessDetail>

    @POST("api/submitAnswer")
    suspend fun submitAnswer(@Body params: Params?): BaseResponse<SubmitAnswer>

    @POST("api/idiomExtraRewardStatus")
    suspend fun idiomExtraRewardStatus(@Body params: Params?): BaseResponse<IdiomExtraRewardBean>

    @POST("api/receiveExtraRewardPoint")
    suspend fun receiveExtraRewardPoint(@Body params: Params?): BaseResponse<GetGoldBean>

    // 步数竞赛
    @POST("api/getRaceDetail")
    suspend fun getRaceDetail(@Body params: Params?): BaseResponse<RaceBean>

    @POST("api/joinRace")
    suspend fun joinRace(@Body params: Params?): BaseResponse<GetGoldBean>

    /** Claims the race reward: {stepData, targetStepNumber}. */
    @POST("api/receiveRacePoint")
    suspend fun receiveRacePoint(@Body params: Params?): BaseResponse<GetGoldBean>

    // 步数打卡
    @POST("api/setStepClockinTarget")
    suspend fun setStepClockinTarget(@Body params: Params?): BaseResponse<Any>

    @POST("api/getStepClockinInfo")
    suspend fun getStepClockinInfo(@Body params: Params?): BaseResponse<StepClockinInfoBean>

    @POST("api/getStepClockinRewards")
    suspend fun getStepClockinRewards(@Body params: Params?): BaseResponse<BarrierBean>

    // 早起早睡打卡
    @POST("api/getClockInInfo")
    suspend fun getClockInInfo(@Body params: Params?): BaseResponse<ClockInInfoBean>

    @POST("api/receiveClockInPoint")
    suspend fun receiveClockInPoint(@Body params: Params?): BaseResponse<GetGoldBean>

    // data is a bare Int. ClockInActivityPresenter passes it on only for a Success and drops a
    // Failure without a toast.
    @POST("api/isOpenNotificationAlert")
    suspend fun isOpenNotificationAlert(@Body params: Params?): BaseResponse<Int>

    // 幸运扭蛋
    @POST("api/getLuckyCapsuleInfo")
    suspend fun getLuckyCapsuleInfo(@Body params: Params?): BaseResponse<LuckyCapsuleInfoBean>

    @POST("api/getLuckyCapsuleRewards")
    suspend fun getLuckyCapsuleRewards(@Body params: Params?): BaseResponse<LuckyCapsuleRewardsBean>

    @POST("api/getDoubleCapsuleRewards")
    suspend fun getDoubleCapsuleRewards(@Body params: Params?): BaseResponse<BarrierBean>

    // The @POST value sets the request path, not the Kotlin name. Renaming the method leaves the
    // request unchanged, while editing the string changes the endpoint.
    @POST("api/seeViedoAddLuckyCapsuleNum")
    suspend fun seeViedoAddLuckyCapsuleNum(@Body params: Params?): BaseResponse<LuckyCapsuleInfoBean>

    // 幸运转盘
    @POST("api/getLuckInfo")
    suspend fun getLuckInfo(@Body params: Params?): BaseResponse<LuckBean>

    @POST("api/luckDraw")
    suspend fun luckDraw(@Body params: Params?): BaseResponse<GetLuckBean>

    // 刮刮卡
    @POST("api/getGuaGuaInfo")
    suspend fun getGuaGuaInfo(@Body params: Params?): BaseResponse<GuaGuaBean>

    @POST("api/startGuaGua")
    suspend fun startGuaGua(@Body params: Params?): BaseResponse<GuaGuaBean>

    @POST("api/addGuaGuaNum")
    suspend fun addGuaGuaNum(@Body params: Params?): BaseResponse<GuaGuaBean>

    // 红包与健康打卡
    @POST("api/openRedEnvelopes")
    suspend fun openRedEnvelopes(@Body params: Params?): BaseResponse<BarrierBean>

    @POST("api/getOpenRedEnvelopesProgress")
    suspend fun getOpenRedEnvelopesProgress(@Body params: Params?): BaseResponse<StormBean>

    @POST("api/getHealthClockInInfo")
    suspend fun getHealthClockInInfo(@Body params: Params?): BaseResponse<HealthClockInBean>

    // This reward decodes into RedPacketCoinData rather than GetGoldBean, so it cannot be passed
    // straight to saveGold, which takes a GetGoldBean.
    @POST("api/getHealthClockInReward")
    suspend fun getHealthClockInReward(@Body params: Params?): BaseResponse<RedPacketCoinData>

    // 提现
    @POST("api/getWithdrawMoneyList")
    suspend fun getWithdrawMoneyList(@Body params: Params?): BaseResponse<WithdrawMoney>

    @POST("api/getWithdrawMethod")
    suspend fun getWithdrawMethod(@Body params: Params?): BaseResponse<WithdrawMethodBean>

    // Gson fills WithdrawLogBean through its no-argument constructor. A field the server omits
    // keeps its default, so id stays -1 and withdrawStatus stays 0.
    @POST("api/withdrawQueryResult")
    suspend fun withdrawQueryResult(@Body params: Params?): BaseResponse<WithdrawLogBean>

    /** {mobile, name, card, amount, withdrawMode} */
    @POST("api/submitWithdrawal")
    suspend fun submitWithdrawal(@Body params: Params?): BaseResponse<Any>

    /** {mobile, name, card, withdrawId} */
    @POST("api/submitCertification")
    suspend fun submitCertification(@Body params: Params?): BaseResponse<Any>

    @POST("api/accessOtherWithdraw")
    suspend fun accessOtherWithdraw(@Body params: Params?): BaseResponse<Any>
}
