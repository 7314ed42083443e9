package mvp

/**
 * Marker of a page a presenter serves.
 */
interface IView<T>
