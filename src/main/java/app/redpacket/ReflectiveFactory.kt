/*
 * Hands LazyUtils.lazy a block that creates an instance through a declared no-argument
 * constructor.
 */
package app.redpacket

import app.util.LazyUtils

class ReflectiveFactory<T : Model> {
    init {
        // 反射调用无参构造创建实例
        LazyUtils.lazy {
            this.javaClass.getDeclaredConstructor().newInstance() as T
        }
    }
}
