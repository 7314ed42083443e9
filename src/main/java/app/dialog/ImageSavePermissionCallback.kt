/*
 * Handles the storage permission result for saving the R.drawable.iv_qw_qr image. It first closes
 * the tips dialog if one is set. On a grant it decodes the drawable and writes it as a
 * full-quality JPEG into the shared Pictures folder, through MediaStore on API 29 and above or as
 * a plain file plus a media-scan broadcast below that, then toasts the outcome and closes the main
 * dialog. On a denial it toasts only when the system would no longer show a rationale.
 */
package app.dialog

import android.Manifest
import android.app.Dialog
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.app.ActivityCompat
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.permission.PermissionResultCallback
import app.util.ToastUtil
import com.csch.moneywalk.R
import kotlin.jvm.internal.Ref
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

// ==========================================
// 保存二维码图片时的权限回调
// ==========================================
class ImageSavePermissionCallback(
    private val tipsDialogRef: Ref.ObjectRef<Dialog?>,
    private val activity: FragmentActivity,
    private val dialog: Dialog
) : PermissionResultCallback {

    override fun onPermissionResult(isGranted: Boolean, grantedList: ArrayList<String>, deniedList: ArrayList<String>) {
        // 无论是否授权，先关闭权限说明弹窗
        tipsDialogRef.element?.dismiss()

        if (isGranted) {
            // 从资源中解析出要保存的图片
            val srcBitmap = BitmapFactory.decodeResource(activity.resources, R.drawable.iv_qw_qr)!!

            if (Build.VERSION.SDK_INT >= 29) {
                // Android 10 及以上版本的保存逻辑
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, "Image_${System.currentTimeMillis()}.jpg")
                    put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                    // IS_PENDING 1 keeps the entry hidden until the bytes are written; it is set
                    // back to 0 after the stream closes.
                    put(MediaStore.Images.Media.IS_PENDING, 1)
                }
                val resolver = activity.contentResolver
                val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                // A null uri from insert means nothing is written and no toast appears, though the
                // dialog is still dismissed below.
                uri?.let {
                    try {
                        resolver.openOutputStream(it)?.use { os ->
                            srcBitmap.compress(Bitmap.CompressFormat.JPEG, 100, os)
                        }
                        values.clear()
                        values.put(MediaStore.Images.Media.IS_PENDING, 0)
                        resolver.update(it, values, null, null)
                        ToastUtil.showToast("图片已保存")
                    } catch (e: IOException) {
                        e.printStackTrace()
                        ToastUtil.showToast("图片保存失败")
                    }
                }
            } else {
                // Android 9 及以下版本的保存逻辑
                val externalPicturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                // The name is Image_ plus the current epoch milliseconds, so saves made in
                // different milliseconds get different files.
                val file = File(externalPicturesDir, "Image_${System.currentTimeMillis()}.jpg")
                try {
                    FileOutputStream(file).use { fos ->
                        srcBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                    }
                    // The scan broadcast makes the media store index the new file so galleries can
                    // list it.
                    val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                    intent.data = Uri.fromFile(file)
                    activity.sendBroadcast(intent)

                    ToastUtil.showToast("图片已保存")
                } catch (e: IOException) {
                    e.printStackTrace()
                    ToastUtil.showToast("图片保存失败")
                }
            }
            // Reached after either branch, whether the save succeeded or failed.
            dialog.dismiss()
        }

        // 如果用户彻底勾选了"拒绝且不再询问"，提示用户
        if (!isGranted) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ToastUtil.showToast("未开启该应用存储权限，无法保存图片")
            }
        }
    }
}
