/*
 * Koin parameter holder that copies the values of the supplied ParametersHolder, invoking the
 * model once at construction, or starts empty when model is null. It answers requests for
 * SavedStateHandle by creating one from the CreationExtras.
 */
package app.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.parameter.ParametersHolder
import kotlin.reflect.KClass

/**
 * 参数列表，请求 SavedStateHandle 时由 CreationExtras 创建
 */
class SavedStateParametersHolder(
  model: (() -> ParametersHolder)?,
  val extras: CreationExtras
) : ParametersHolder(model?.invoke()?.values?.toMutableList() ?: mutableListOf()) {
  @Suppress("UNCHECKED_CAST")
  override fun <T> getOrNull(modelClass: KClass<*>): T? {
    // Checked before the copied values, so a SavedStateHandle among them is never returned; any
    // other type is looked up among the copied values.
    if (modelClass == SavedStateHandle::class) {
      return extras.createSavedStateHandle() as T
    }
    return super.getOrNull(modelClass)
  }

}
