package names

import kotlin.random.Random

/**
 * A masked user name for the tickers of withdrawals and prizes: a masked phone number
 * ("138****1234") or a surname followed by asterisks ("王**").
 */
object RandomUserNameGenerator {
    private val surnames = "王李张刘陈杨黄赵吴周徐孙马朱胡郭何高林罗郑梁谢宋唐许韩冯邓曹彭曾肖田董袁潘于蒋蔡余杜叶程苏魏吕丁任沈姚卢姜崔钟谭陆汪范金石廖贾夏韦付方白邹孟熊秦邱江尹薛闫段雷侯龙史陶黎贺顾毛郝龚邵万钱严覃武戴莫孔向汤"

    @JvmStatic
    fun generate(): String =
        if (Random.nextBoolean()) {
            // A masked phone number: 1, two more digits, ****, four digits.
            "1" + (3..9).random() + Random.nextInt(10) + "****" + Random.nextInt(10000).toString().padStart(4, '0')
        } else {
            surnames[Random.nextInt(surnames.length)] + "**"
        }
}
