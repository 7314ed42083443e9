package app.redpacket

import app.util.LazyUtils
import com.google.gson.internal.b_2

class ReflectiveFactory<T : Model> {
    init {
        // 反射调用无参构造创建实例
        LazyUtils.lazy {
            // T needs a no-argument constructor, or reflection throws here.
            b_2.a(this).getDeclaredConstructor().newInstance() as T
        }
    }
}
