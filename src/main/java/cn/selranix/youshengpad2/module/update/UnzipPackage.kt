/*
 * Extracts a diagnostic package zip into per-vehicle directories, routing each entry by its
 * top-level folder to the target vehicle or one of its linked vehicles. Shared library entries go
 * under the native path, the target vehicle's own init.xml goes to a temporary folder, and
 * everything else goes under the external path. The held-back init.xml is moved into place only
 * after every entry is written. A stored install-in-progress flag is set first and cleared on both
 * success and failure. The listener gets per-file progress with a null result, then one final call
 * of (0, 0, true) or (0, 0, false).
 */
package cn.selranix.youshengpad2.module.update

import android.text.TextUtils
import cn.selranix.youshengpad2.config.ConfigLoader
import cn.selranix.youshengpad2.config.diagpack.SingleVehicle
import com.blankj.utilcode.util.FileUtils
import app.log2.LogUtils
import app.storage.PadMMKVManager
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.zip.ZipFile

/**
 * Canonical paths resolve ".." and symbolic links, so an entry such as "../x" that escapes baseDir
 * fails. Appending the separator stops a sibling such as "/a/bc" from passing for base "/a/b".
 */
private fun isInsideDir(file: File, baseDir: String): Boolean {
    val basePath = File(baseDir).canonicalPath
    val filePath = file.canonicalPath
    return filePath == basePath || filePath.startsWith(basePath + File.separator)
}

/**
 * 解压诊断包到对应车型目录：.so 文件解压到 native 目录，车型的 init.xml 先解压到临时目录，
 * 全部解压完成后再移动到目标位置。通过 processListener 回调进度及结果。
 * @param rootFile 诊断包文件
 */
fun unzipPackage(
    rootFile: File?,
    targetVehicle: SingleVehicle,
    processListener: (process: Int, total: Int, isSuccess: Boolean?) -> Unit,
) {
        //解压诊断包前标记正在安装诊断包，解压结束后清除
        PadMMKVManager.setInstallDiagPackageTips(true)

        var zipFile: ZipFile? = null
        val tmpPath = ConfigLoader.getExternalRootPath() + "tmp" + File.separator
        var initXmlPath: String? = null
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        var finishCount = 0

        try {
            zipFile = ZipFile(rootFile)
            val entries = zipFile.entries()
            // This counts every entry, directories included, but finishCount counts only files, so
            // the last progress value can stay below fileTotal.
            val fileTotal = zipFile.size()
            while (entries.hasMoreElements()) {
                val zipEntry = entries.nextElement()
                val entryName = zipEntry.name
                // For "A/lib/x.so" this gives "A"; an entry with no slash gives the whole name.
                val entryRootPathName = entryName.split("/").first()
                LogUtils.info("DiagUpdateCenterActivity", "unzip file:vehicle.name->${targetVehicle.name}")
                val vehicleName = if (targetVehicle.name == entryRootPathName) {
                    targetVehicle.path
                } else {
                    // An unknown root folder yields an empty string here, which the next check
                    // turns back into the target vehicle's path.
                    targetVehicle.linkVehicles.find { it.name == entryRootPathName }?.path.orEmpty()
                }
                val targetVehiclePath = if (TextUtils.isEmpty(vehicleName)) {
                    targetVehicle.path
                } else {
                    vehicleName
                }
                LogUtils.info("DiagUpdateCenterActivity", "unzip file:vehiclePath->$targetVehiclePath")
                LogUtils.info("DiagUpdateCenterActivity", "unzip file:entryName->$entryName")
                val externalDir =
                    ConfigLoader.getExternalPath("${ConfigLoader.vehicleDiagRootPath}${targetVehiclePath}") + File.separator
                val nativeDir =
                    ConfigLoader.getNativePath("${ConfigLoader.vehicleDiagRootPath}${targetVehiclePath}") + File.separator
                // 判断是否为so文件，用于指定输出地址
                val baseDir = when {
                    entryName.endsWith(".so") -> nativeDir
                    // Only the exact entry "<target name>/init.xml" is diverted to tmp; init.xml
                    // files of linked vehicles are written straight to their external folders.
                    entryName == "${targetVehicle.name}/init.xml" -> tmpPath
                    else -> externalDir
                }
                val filePath = when {
                    // entryName keeps its root folder, so "A/lib/x.so" ends up at nativeDir +
                    // "A/lib/x.so", not directly in nativeDir.
                    entryName.endsWith(".so") -> "$nativeDir$entryName"
                    entryName == "${targetVehicle.name}/init.xml" -> {
                        // Remembers the final external destination so the file can be moved there
                        // once all entries are extracted.
                        initXmlPath = "$externalDir$entryName"
                        tmpPath + entryName
                    }
                    else -> "$externalDir$entryName"
                }
                    LogUtils.info("DiagUpdateCenterActivity", "unzip file:filePath->$filePath")
                    val file = File(filePath)
                    if (!isInsideDir(file, baseDir)) {
                        // Throwing stops the whole extraction, and the catch then reports failure,
                        // but files already written stay on disk.
                        throw IllegalStateException("Invalid zip entry: $entryName")
                    }
                    val parentDiagFile = file.parentFile
                    //先创建父目录
                    FileUtils.createOrExistsDir(parentDiagFile)
                    // A .nomedia marker in each entry's parent folder keeps the Android media
                    // scanner from indexing extracted files.
                    val zedParentFile = file.parentFile!!
                    val nomediaPath = "${zedParentFile.absolutePath}${File.separator}.nomedia"
                    if (!FileUtils.isFileExists(nomediaPath)) {
                        FileUtils.createOrExistsFile(File(nomediaPath))
                    }
                if (!zipEntry.isDirectory) {
                    inputStream = zipFile.getInputStream(zipEntry)
                    outputStream =
                        FileOutputStream(file)
                    val buffer = ByteArray(1024)
                    var len = inputStream.read(buffer)
                    while (len != -1) {
                        outputStream.write(buffer, 0, len)
                        len = inputStream.read(buffer)
                    }
                    finishCount++
                    processListener(finishCount, fileTotal, null)
                    outputStream.close()
                    inputStream.close()
                }
                if (entryName.endsWith(".so")) {
                    LogUtils.info(
                        "DiagUpdateCenterActivity",
                        "unzipPackage filePath : $filePath entryName : $entryName"
                    )
                }
            }
            // 替换同名文件
            if (FileUtils.isFileExists("$tmpPath${targetVehicle.name}/init.xml")) {
                // The move happens only if the loop actually met the target's init.xml and
                // recorded its destination.
                if(!initXmlPath.isNullOrEmpty()){
                    LogUtils.info("UpdateManager", "文件解压完成 init.xml move to DestPath")
                    FileUtils.move("$tmpPath${targetVehicle.name}/init.xml", initXmlPath)
                }
            }
            // Success is reported before the install flag is cleared.
            processListener(0, 0, true)
            PadMMKVManager.setInstallDiagPackageTips(false)
        } catch (e: Exception) {
            //发生异常时，回调解压失败
            processListener(0, 0, false)
            PadMMKVManager.setInstallDiagPackageTips(false)
        } finally {
            // This closes any streams left open when an exception interrupted a copy; closing
            // streams that are already closed is harmless.
            outputStream?.close()
            inputStream?.close()
            zipFile?.close()
        }
    }
