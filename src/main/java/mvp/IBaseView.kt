package mvp

/**
 * Marker of a page a presenter serves (activity pages).
 */
interface IBaseView<T>
