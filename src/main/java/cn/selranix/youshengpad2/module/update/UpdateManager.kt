/*
 * Downloads an update package from cloud object storage with temporary credentials, then unpacks a
 * vehicle diagnostic zip into external and native directories. initCosServiceManager has to run
 * before downloadFile or cancelCosService can do anything, because both go through the shared
 * cosServiceManager field, which is null until then. unzipPackage works on an IO coroutine. It
 * sends each zip entry to the main vehicle or to one of its linked vehicles by the entry's first
 * path segment, and skips entries that would land outside their target directory. It reports
 * per-file progress and a final true or false through one callback.
 */
package cn.selranix.youshengpad2.module.update

import app.log2.LogUtils
import app.storage.PadMMKVManager
import cn.selranix.youshengpad2.config.ConfigLoader
import cn.selranix.youshengpad2.config.diagpack.SingleVehicle
import cn.selranix.youshengpad2.module.network.CosServiceManager
import cn.selranix.youshengpad2.module.order.fragment.bean.TmpCloudTokenBean
import cn.selranix.youshengpad2.module.update.utils.DownloadUtil
import com.blankj.utilcode.util.FileUtils
import com.talmedex.base.utils.ApplicationUtils
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.zip.ZipFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object UpdateManager {

    /**
     * Each initCosServiceManager call replaces this with a new instance, so cancelCosService
     * reaches only the most recently started download.
     */
    private var cosServiceManager: CosServiceManager? = null
    private var cosDownloadRequestId: String? = null

    private fun downloadFile(
        uoObjectKey: String,
        localPath: String,
        tmpFileName: String,
        listener: DownloadUtil.OnDownloadListener
    ) {
        LogUtils.info("DiagUpdateCenterActivity", "CosServiceManager downloadFile")
        // Does nothing while initCosServiceManager has not yet set the manager.
        cosServiceManager?.downloadFile(uoObjectKey, localPath, tmpFileName, listener)
    }

    fun cancelCosService() {
        cosServiceManager?.cancelDownload()
    }

    /**
     * Canonical paths resolve ".." segments before the comparison. Adding the separator stops a
     * sibling from matching: with base "/a/b", "/a/bc/x" fails while "/a/b/x" passes.
     */
    private fun isInsideDir(baseDir: String, file: File): Boolean {
        val basePath = File(baseDir).canonicalPath
        val filePath = file.canonicalPath
        return filePath == basePath || filePath.startsWith(basePath + File.separator)
    }

    fun initCosServiceManager(
        tokenBean: TmpCloudTokenBean,    //临时token
        updateAppInfo: UpdateAppInfo,
        mCachePath: String,
        listener: DownloadUtil.OnDownloadListener,
    ) {
        // The cache directory is created first so that the existence check below normally passes
        // and the download starts.
        FileUtils.createOrExistsDir(mCachePath)
        val manager = CosServiceManager()
        cosServiceManager = manager
        manager.initCosService(
            ApplicationUtils.instance.application,
            tokenBean.credentials?.tmpSecretId,
            tokenBean.credentials?.tmpSecretKey,
            tokenBean.credentials?.sessionToken,
            tokenBean.startTime,
            tokenBean.expiredTime,
            tokenBean.bucket_name,
            tokenBean.region_name
        )

        cosDownloadRequestId = tokenBean.requestId
        // Saves the token's expiry time in MMKV, keyed by the request id.
        PadMMKVManager.putRequestValue(
            tokenBean.requestId,
            tokenBean.expiredTime
        )

        //临时文件：md5.tmp
        val tmpFileName = updateAppInfo.fileMd5 + ".tmp"
        // The object key is folderPath/fileName, and the download is written into the cache
        // directory as "<fileMd5>.tmp".
        if (FileUtils.isFileExists(mCachePath)) {
            downloadFile(
                updateAppInfo.folderPath + "/" + updateAppInfo.fileName, //oss上的文件名
                mCachePath, tmpFileName, listener
            )
        }
    }

    fun unzipPackage(
        vehicle: SingleVehicle,
        rootFile: File,
        processListener: (Int, Int, Boolean?) -> Unit
    ) {
        // A missing archive reports failure at once with (0, 0, false) and starts no coroutine.
        if (!FileUtils.isFileExists(rootFile)) {
            processListener.invoke(0, 0, false)
            return
        }

        CoroutineScope(Dispatchers.IO).launch {
            var fos: FileOutputStream? = null
            var ins: InputStream? = null
            var initXmlDestPathFile = ""
            var zipFile: ZipFile? = null
            // The main vehicle's init.xml is staged here and moved to its real place only after
            // every entry has been written.
            val tmpPath = ConfigLoader.getExternalRootPath() + "tmp" + File.separator
            try {
                zipFile = ZipFile(rootFile)
                val entries = zipFile.entries()
                // sum counts every entry, directories included, but count rises only for files, so
                // progress may never reach sum.
                val sum = zipFile.size()
                var count = 0
                while (entries.hasMoreElements()) {
                    val entry = entries.nextElement()
                    val entryName = entry.name
                    // The first path segment picks the target. With vehicle "A", "A/x.bin" uses
                    // vehicle.path, and a linked vehicle's name uses that vehicle's path. Any
                    // other name gives an empty path, so the entry goes directly under
                    // vehicleDiagRootPath.
                    val vehicleTypeFromZip = entryName.split("/").firstOrNull()
                    var path = ""
                    if (vehicle.name != vehicleTypeFromZip) {
                        val linkVehicle =
                            vehicle.linkVehicles.find { it.name == vehicleTypeFromZip }
                        path = linkVehicle?.path ?: ""
                    } else {
                        path = vehicle.path ?: ""
                    }
                    LogUtils.info("UpdateManager", "vehiclePath：$path")
                    val destPath =
                        ConfigLoader.getExternalPath(ConfigLoader.vehicleDiagRootPath + path) +
                                File.separator
                    val nativePath =
                        ConfigLoader.getNativePath(ConfigLoader.vehicleDiagRootPath + path) +
                                File.separator
                    LogUtils.info("UpdateManager", "entryName：$entryName")
                    // ".so" entries go under the native path, the main vehicle's init.xml goes to
                    // the tmp staging path, and every other entry goes under the external
                    // destination path. The full entry name is appended in each case.
                    val filePath = when {
                        entryName.endsWith(".so") -> {
                            nativePath + entryName
                        }

                        entryName == vehicle.name + "/init.xml" -> {
                            initXmlDestPathFile = destPath + entryName
                            (tmpPath + entryName).also {
                                LogUtils.info("UpdateManager", "initXml DestPath：$initXmlDestPathFile")
                                LogUtils.info("UpdateManager", "initXml TmpPath：$it")
                            }
                        }

                        else -> {
                            destPath + entryName
                        }
                    }
                    LogUtils.info("UpdateManager", "filePath：$filePath")

                    // This has to match the branch chosen above, so that the containment check
                    // tests the same root the file is written under.
                    val baseDir = when {
                        entryName.endsWith(".so") -> nativePath
                        entryName == vehicle.name + "/init.xml" -> tmpPath
                        else -> destPath
                    }
                    val file = File(filePath)
                    if (!isInsideDir(baseDir, file)) {
                        LogUtils.info("UpdateManager", "skip entry outside target dir：$entryName")
                        continue
                    }
                    // Every written entry's parent directory also gets a ".nomedia" marker so
                    // Android media scanning skips it.
                    FileUtils.createOrExistsDir(file.parentFile)
                    val mediaFile =
                        file.parentFile.absolutePath + File.separator + ".nomedia"
                    if (!FileUtils.isFileExists(mediaFile)) {
                        FileUtils.createOrExistsFile(File(mediaFile))
                    }
                    if (!entry.isDirectory) {
                        //读取zip文件
                        ins = zipFile.getInputStream(entry)
                        //生成文件
                        fos = FileOutputStream(file)
                        //将ins转移到fos中
                        val buffer = ByteArray(1024)
                        // read returns -1 at end of stream. The loop copies the entry in chunks of
                        // up to 1024 bytes.
                        var length = ins?.read(buffer)
                        while (length != -1) {
                            fos.write(buffer, 0, length ?: 0)
                            length = ins?.read(buffer)
                        }
                        count++
                        // 这里更新文件的解压进度
                        processListener.invoke(count, sum, null)
                        fos.close()
                        ins?.close()
                    }
                    if (entryName.endsWith(".so")) {
                        LogUtils.info("DiagUpdateCenterActivity", "unzipPackage filePath : $filePath entryName : $entryName")
                    }
                }
                // The move happens only if the staged file exists and its destination was recorded
                // during the loop.
                if (FileUtils.isFileExists(tmpPath + vehicle.name + "/init.xml")
                    && initXmlDestPathFile.isNotEmpty()
                ) {
                    LogUtils.info("UpdateManager", "文件解压完成 init.xml move to DestPath")
                    FileUtils.move(tmpPath + vehicle.name + "/init.xml", initXmlDestPathFile)
                }
                // A non-null third argument marks the end: true here, false on any error. Progress
                // calls pass null.
                processListener.invoke(0, 0, true)
            } catch (e: Exception) {
                // An exception stops the remaining entries, and files already extracted stay on
                // disk.
                processListener.invoke(0, 0, false)
            } finally {
                // Closes whatever a failed copy left open. A second close of an already-closed
                // stream does not throw.
                fos?.close()
                ins?.close()
                zipFile?.close()
            }
        }
    }
}
