// Stand-in for ByteDance GroMore's GDT adapter (not served; the tree holds only some of its classes): the video listener of its native express adapter.
package media

import app.ads2.GdtNativeExpressAdapter
import com.qq.e.ads.nativ.NativeExpressMediaListener

class ExpressMediaListener(val adapter: GdtNativeExpressAdapter) : NativeExpressMediaListener
