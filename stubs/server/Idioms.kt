// Stand-in for the app's backend server (package stubserver): idiom crossword questions built from a small list of idioms.
package stubserver

/** An idiom with its meaning and where it comes from. */
class Idiom(val text: String, val desc: String, val source: String)

/** A crossword: [one] across, [two] down, crossing at one[onePos] == two[twoPos], which is the answer. */
class IdiomQuestion(val id: Int, val one: Idiom, val two: Idiom, val onePos: Int, val twoPos: Int, val options: List<String>) {
    val answer: String get() = one.text[onePos].toString()
}

object Idioms {
    private const val COMMON = "常用成语"

    val list = listOf(
        Idiom("一心一意", "只有一个心眼儿，没有别的考虑。", COMMON),
        Idiom("一马当先", "作战时策马冲在最前面，比喻走在前面，起带头作用。", COMMON),
        Idiom("一帆风顺", "船挂着满帆顺风行驶，比喻非常顺利，没有阻碍。", COMMON),
        Idiom("一石二鸟", "扔一块石头打到两只鸟，比喻做一件事得到两种好处。", COMMON),
        Idiom("心想事成", "心里想的事都能成功。", COMMON),
        Idiom("心花怒放", "心里高兴得像花儿盛开一样，形容极其高兴。", COMMON),
        Idiom("马到成功", "战马一到就取得胜利，形容迅速取得成功。", COMMON),
        Idiom("万马奔腾", "成千上万匹马在奔跑腾跃，形容声势浩大。", COMMON),
        Idiom("千军万马", "形容雄壮的队伍或浩大的声势。", COMMON),
        Idiom("风和日丽", "和风习习，阳光灿烂，形容晴朗暖和的天气。", COMMON),
        Idiom("日新月异", "每天每月都有新的变化，形容发展或进步迅速。", COMMON),
        Idiom("花好月圆", "花儿正盛开，月亮正圆满，比喻美好圆满。", COMMON),
        Idiom("春风得意", "形容事业顺心、志得意满的样子。", "唐·孟郊《登科后》：春风得意马蹄疾，一日看尽长安花。"),
        Idiom("春暖花开", "春天气候温暖，百花盛开。", COMMON),
        Idiom("锦上添花", "在锦上再绣花，比喻好上加好。", COMMON),
        Idiom("人山人海", "人群如山似海，形容人聚集得非常多。", COMMON),
        Idiom("山清水秀", "山水清秀，形容风景优美。", COMMON),
        Idiom("水落石出", "水落下去，石头就露出来，比喻事情真相大白。", "宋·苏轼《后赤壁赋》：山高月小，水落石出。"),
        Idiom("开门见山", "打开门就看见山，比喻说话写文章直截了当。", COMMON),
        Idiom("助人为乐", "把帮助别人当作快乐。", COMMON),
        Idiom("自得其乐", "自己能从中得到乐趣。", COMMON),
        Idiom("万紫千红", "形容百花齐放，色彩艳丽。", "宋·朱熹《春日》：等闲识得东风面，万紫千红总是春。"),
        Idiom("千方百计", "想尽或用尽一切办法。", COMMON),
        Idiom("意气风发", "形容精神振奋，气概豪迈。", COMMON),
        Idiom("饮水思源", "喝水时想起水的来源，比喻不忘本。", COMMON),
        Idiom("大器晚成", "贵重的器物要经过长时间才能做成，比喻成就大事要经过长期磨练。", "《老子》：大方无隅，大器晚成。"),
        Idiom("成竹在胸", "画竹前心里已有竹子的形象，比喻做事之前已有通盘的考虑。", "宋·苏轼《文与可画筼筜谷偃竹记》：故画竹，必先得成竹于胸中。"),
        Idiom("百发百中", "形容射箭或打枪准确，也比喻做事有充分把握。", "《战国策·西周策》：去柳叶者百步而射之，百发百中。"),
        Idiom("五湖四海", "指全国各地，有时也指世界各地。", COMMON),
        Idiom("四面八方", "指各个方面或各个地方。", COMMON),
    )

    /** Every crossing of two different idioms on a shared character, in a fixed shuffled order. */
    private val crossings: List<IntArray> by lazy {
        val all = ArrayList<IntArray>()
        for (a in list.indices) for (b in list.indices) {
            if (a == b) continue
            for (i in 0..3) for (j in 0..3) {
                if (list[a].text[i] == list[b].text[j]) all.add(intArrayOf(a, b, i, j))
            }
        }
        all.shuffled(java.util.Random(7))
    }

    private val chars: List<Char> by lazy { list.flatMap { it.text.toList() }.distinct() }

    /** The question for [number]: the same number always gives the same question. */
    fun question(number: Int): IdiomQuestion {
        val c = crossings[Math.floorMod(number, crossings.size)]
        val one = list[c[0]]
        val two = list[c[1]]
        val answer = one.text[c[2]]
        val rnd = java.util.Random(number.toLong())
        val options = ArrayList<String>()
        options.add(answer.toString())
        while (options.size < 4) {
            val ch = chars[rnd.nextInt(chars.size)].toString()
            if (ch !in options) options.add(ch)
        }
        options.shuffle(rnd)
        return IdiomQuestion(number, one, two, c[2], c[3], options)
    }
}
