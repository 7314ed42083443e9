package ad.loader

/**
 * 广告基类型：各类广告（Feed、插屏、激励视频、开屏）的共同接口。
 */
interface Ad
