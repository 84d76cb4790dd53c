/*
 * Static helpers for the local file system and the APK's assets: existence checks, copying assets
 * out to storage, copying single files and whole directory trees, and recursive deletion. Asset
 * copies are either unconditional or skipped when an earlier copy looks current. They share one
 * pattern: open the asset, create missing parent directories, stream through an 8096-byte buffer,
 * then close both streams in finally and ignore close errors. The conditional copies compare the
 * destination's last-modified time with PackageUtils.getApkUpdateTime(), so a file written after
 * the latest install or update counts as current. Most failures are logged or reported as a false
 * or null result rather than thrown.
 */
package com.tencent.wecarnavi.navisdk.utils.common;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File utils. 
 */
public class FileUtils {
    /**
     * Log tag passed to TNLogUtil.e by the asset helpers; it is the simple class name,
     * "FileUtils".
     */
    private static final String TAG = FileUtils.class.getSimpleName();
    
    /**
     * Any existing path counts, a directory as well as a file; a relative name is resolved against
     * the process working directory.
     */
    public static boolean isFileExist(String filename) {
        File file = new File(filename);
        return file.exists();
    }
    
    /**
     * Writes the raw resource rawId to path/filename. On any SDK string other than "8" it then
     * grants read, write and execute on the file to all users, using setters that need API 9.
     */
    @TargetApi(9)
    private void copyRawFile(Context context, File path, String filename, int rawId) {
        File file = new File(path, filename);

        try {
            InputStream inputStream = context.getResources().openRawResource(rawId);
            File tempFile = new File(path, filename);

            FileOutputStream fout = new FileOutputStream(tempFile);
            byte buf[] = new byte[1024];
            byte buf2[] = {};
            int r, allReadCount = 0;

            // Each chunk grows the accumulated copy: a new array of the running total gets the old
            // bytes followed by the r new ones. After reads of 1024 and 300 bytes, buf2 holds 1324
            // bytes, and the whole resource stays in memory until the single write.
            while ((r = inputStream.read(buf)) > 0) {
                allReadCount += r;
                byte buf3[] = new byte[allReadCount];
                System.arraycopy(buf2, 0, buf3, 0, buf2.length);
                System.arraycopy(buf, 0, buf3, buf2.length, r);
                buf2 = buf3;
            }

            fout.write(buf2);
            fout.flush();

            inputStream.close();
            fout.close();

            if (!Build.VERSION.SDK.equals("8")) {
                tempFile.setWritable(true, false);
                tempFile.setReadable(true, false);
                tempFile.setExecutable(true, false);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The returned name is AlgorithmUtils.md5 of the input, so none of the original text is kept
     * and equal inputs map to equal names.
     */
    public static String sanitizeFilename(String filename) {
        filename = AlgorithmUtils.md5(filename);
        return filename;
    }

    /**
     * Accepts any char that Character.isLetterOrDigit accepts, which includes non-ASCII letters
     * and digits, plus the fifteen punctuation marks listed below. So 'a' and '#' pass, while '/',
     * ' ' and ':' fail.
     */
    public static boolean isValidFilenameChar(char c) {
        if (Character.isLetterOrDigit(c)) {
            return true;
        }

        switch (c) {
            case '-':
            case '_':
            case '.':
            case '@':
            case '=':
            case '+':
            case ',':
            case '[':
            case ']':
            case '#':
            case '%':
            case '(':
            case ')':
            case '{':
            case '}':
                return true;
        }
        return false;
    }

    public static String getMd5ByFile(String filename) {
        return AlgorithmUtils.md5File(filename);
    }

    /**
     * Read a file included in the assets directory.
     * 
     * @param context the application context
     * @param filename relative path by asset directory
     * @return the content read from file, null for not existed
     */
    public static byte[] readAssetsFile(Context context, String filename) {
        byte[] raw = null;
        InputStream inputStream = null;
            
        try {
        	inputStream = context.getResources().getAssets().open(filename);
            // available() sizes the array and a single read fills it. On any exception the error
            // is logged and the method returns null, or the already allocated array if the failure
            // came after it was created.
            raw = new byte[inputStream.available()];
            inputStream.read(raw);
        } catch (Exception e) {  
        	TNLogUtil.e(TAG, "readAssetsFile error", e);
        } finally {
        	// The stream is closed whether or not reading succeeded; a failure to close is
        	// ignored.
        	if (inputStream != null) {
        		try {
        			inputStream.close();
				} catch (IOException e) {
				}
        	}
        }
            
        return raw;
    }

    /**
     * Copy file from assets directory to local directory. If destination file exist and same as source 
     * file, this operation will be skipped.
     *  
     * @param context the application context
     * @param assetsConfigFilePath the file in assets directory
     * @param destFilePath destination file path
     * @return whether success to copy
     */
    public static boolean copyAssetsFileSmart(Context context, String assetsConfigFilePath, String destFilePath) {
        InputStream inputStream = null;
        OutputStream outputStream = null;

        try {
        	//打开assets目录文件
            inputStream = context.getAssets().open(assetsConfigFilePath);
            // The asset is opened before the skip check, so a missing asset returns false even
            // when the destination is present.
            File destFile = new File(destFilePath);
            //比较assets目录文件和目标文件大小，以及判断是否覆盖安装，相同直接返回成功
            long assetsFileSize = inputStream.available();
            long destFileSize = destFile.length();
            long destFileModifyTime = destFile.lastModified();
            long apkModifyTime = PackageUtils.getApkUpdateTime();
            if (destFile.exists() && assetsFileSize == destFileSize && destFileModifyTime > apkModifyTime ) {
                return true;
            }
            
            // Missing parent directories are created before the FileOutputStream opens, because
            // opening a file inside a nonexistent directory fails.
            File fileParent = new File(destFilePath);
            if (!fileParent.getParentFile().exists())
                fileParent.getParentFile().mkdirs();
            
            outputStream = new FileOutputStream(destFile);
            byte[] tlData = new byte[8096];
            int readLen;
            // Copies in chunks of up to 8096 bytes until read returns a non-positive count. An
            // early skip and a full copy both return true; only the catch returns false.
            while ((readLen = inputStream.read(tlData)) > 0) {
                outputStream.write(tlData, 0, readLen);
            }
        } catch (Exception e) {
        	TNLogUtil.e(TAG, "copyAssetsFileSmart", e);
            return false;
        } finally {
        	if (inputStream != null) {
        		try {
					inputStream.close();
				} catch (IOException e) {
				}
        	}
        	
        	if (outputStream != null) {
        		try {
        			outputStream.close();
				} catch (IOException e) {
				}
        	}
		}

        return true;
    }
    
    

    /**
     * Copy file from assets directory to local directory. 
     *  
     * @param context the application context
     * @param assetsFileName file path in assets directory
     * @param destPath destination file path
     * @return whether success
     */
    public static boolean copyAssetsFile(Context context, String assetsFileName, String destPath) {
    	// Always writes, with no freshness check, truncating any existing destination. copySuc
    	// becomes true only after the last chunk is written, so any exception, such as a missing
    	// asset or an unwritable path, leaves it false.
    	boolean copySuc = false;
    	InputStream inputStream = null;
    	OutputStream outputStream = null;
    	
        try {
        	inputStream = context.getAssets().open(assetsFileName);
        	
            File fileParent = new File(destPath);
            if (!fileParent.getParentFile().exists()) {
                fileParent.getParentFile().mkdirs();
            }

    		outputStream = new FileOutputStream(fileParent);
            byte[] tlData = new byte[8096];
            int readLen;
            while ((readLen = inputStream.read(tlData)) > 0) {
                outputStream.write(tlData, 0, readLen);
            }
            
            copySuc = true;
		} catch (Exception e) {
        	TNLogUtil.e(TAG, "copyAssetsFile", e);
		} finally {
        	if (inputStream != null) {
        		try {
					inputStream.close();
				} catch (IOException e) {
				}
        	}
        	
        	if (outputStream != null) {
        		try {
        			outputStream.close();
				} catch (IOException e) {
				}
			}
		}
    	
        return copySuc;
    }
    
    
    /**
     * Copy file from assets directory to local directory. If destination file exists and was modified
     * after the last APK update, this operation will be skipped.
     *  
     * @param context the application context
     * @param assetsFilePath the file in assets directory
     * @param destFilePath destination file path
     * @return whether success to copy
     */
    public static boolean copyAssetsFileByApkUpdateTime(Context context, String assetsFilePath, String destFilePath) {
    	// copySuc starts true so the early skip can return it directly; only the catch sets it
    	// false.
    	boolean copySuc = true;
    	
        InputStream inputStream = null;
        OutputStream outputStream = null;

        try {
			//比较目标文件以及判断是否覆盖安装，相同直接返回成功
            File destFile = new File(destFilePath);
            // Unlike copyAssetsFileSmart, size is not compared and the asset is not opened before
            // this check. An existing destination modified after the APK update time therefore
            // returns true even if the asset is missing or differs.
            long destFileModifyTime = destFile.lastModified();
            long apkModifyTime = PackageUtils.getApkUpdateTime();
            if (destFile.exists() && destFileModifyTime > apkModifyTime ) {
                return copySuc;
            }
			
        	//打开assets目录文件
            inputStream = context.getAssets().open(assetsFilePath);            
            File fileParent = new File(destFilePath);
            if (!fileParent.getParentFile().exists())
                fileParent.getParentFile().mkdirs();
            
            outputStream = new FileOutputStream(destFile);
            byte[] tlData = new byte[8096];
            int readLen;
            while ((readLen = inputStream.read(tlData)) > 0) {
                outputStream.write(tlData, 0, readLen);
            }
        } catch (Exception e) {
        	TNLogUtil.e(TAG, "copyAssetsFileSmart", e);
            copySuc = false;
        } finally {
        	if (inputStream != null) {
        		try {
					inputStream.close();
				} catch (IOException e) {
				}
        	}
        	
        	if (outputStream != null) {
        		try {
        			outputStream.close();
				} catch (IOException e) {
				}
        	}
		}
    	
        return copySuc;
    }
    

    /**
     * Returns false without touching destFile when srcFile does not exist. Otherwise it streams
     * through 1024-byte buffered reads and returns false if any IOException occurs while opening,
     * copying or flushing. destFile's parent directory is not created here, so it must already
     * exist.
     */
    public static boolean copyFile(File srcFile, File destFile) {
        boolean isok = true;

        if (srcFile.exists()) {
            BufferedInputStream bis = null;
            BufferedOutputStream bos = null;
            try {
                bis = new BufferedInputStream(new FileInputStream(srcFile));
                bos = new BufferedOutputStream(new FileOutputStream(destFile));
                byte[] buf = new byte[1024];
                int n;
                while ((n = bis.read(buf)) != -1) {
                    bos.write(buf, 0, n);
                }
                bos.flush();
            } catch (IOException e) {
                isok = false;
            } finally {
                if (bis != null) {
                    try {
                        bis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (bos != null) {
                    try {
                        bos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            isok = false;
        }
        return isok;
    }

    /**
     * Creates the target directory as needed and recurses into subdirectories, joining paths with
     * "/". isok becomes true only when listFiles succeeds, so a source that is a plain file gives
     * false after the target directory has already been made.
     */
    public static boolean copyDirectiory(String sourceDirectiory, String targetDirectiory) {
        boolean isok = false;
        if (!new File(sourceDirectiory).exists())
            return false;

        File des = new File(targetDirectiory);
        if (!des.exists()) {
            des.mkdirs();
        }

        File files[] = new File(sourceDirectiory).listFiles();
        if (files != null) {
            isok = true;
            for (int i = 0; i < files.length; i++) {
                if (files[i].isFile()) {
                    File sourceFile = files[i];
                    File targetFile = new File(new File(targetDirectiory).getAbsolutePath() + File.separator + files[i].getName());
                    // Because isok is tested first, after the first failed copy short-circuit
                    // evaluation skips every later copyFile and copyDirectiory call; the loop
                    // keeps running but only leaves isok false.
                    if (isok && copyFile(sourceFile, targetFile))
                        isok = true;
                    else
                        isok = false;
                }
                if (files[i].isDirectory()) {
                    String dir1 = sourceDirectiory + "/" + files[i].getName();
                    String dir2 = targetDirectiory + "/" + files[i].getName();
                    if (isok && copyDirectiory(dir1, dir2))
                        isok = true;
                    else
                        isok = false;
                }
            }
        }

        return isok;
    }

    /**
     * Returns false for a missing path or for one that is neither a file nor a directory. An empty
     * directory is removed with File.delete and reports that call's result.
     */
    public static boolean delete(String strPath) {
        boolean isok = true;
        File f = new File(strPath);
        if (f.exists()) {
            if (f.isDirectory()) {
                if (f.listFiles().length == 0) {
                    isok = f.delete();
                } else {
                    File delFile[] = f.listFiles();
                    if (delFile == null) {
                        isok = false;
                    } else {
                        int i = f.listFiles().length;
                        // Children are removed through recursion or File.delete. As in
                        // copyDirectiory, once one removal fails, short-circuit evaluation skips
                        // all the remaining ones and the result stays false.
                        for (int j = 0; j < i; j++) {
                            if (delFile[j].isDirectory()) {
                                if (isok && delete(delFile[j].getAbsolutePath()))
                                    isok = true;
                                else
                                    isok = false;
                            } else {
                                if (isok && delFile[j].delete())
                                    isok = true;
                                else
                                    isok = false;
                            }
                        }
                    }
                }
            } else if (f.isFile()) {
                isok = f.delete();
            } else {
                isok = false;
            }
        } else {
            isok = false;
        }

        return isok;
    }

    /**
     * Removes fileOrDir and everything below it, ignoring any failure.
     */
    public static void delete(File fileOrDir) {
    	delete(fileOrDir, false);
    }
    
    /**
     * With isRoot true only fileOrDir itself is kept; everything below it is removed. Failures are
     * ignored.
     */
    public static void delete(File fileOrDir, boolean isRoot) {
        if (fileOrDir == null || !fileOrDir.exists())
            return;

        // Children are deleted first so each directory is empty when File.delete reaches it. A
        // directory whose listFiles returns null is left untouched, together with everything in
        // it.
        if (fileOrDir.isFile()) {
            fileOrDir.delete();
        } else {
            File files[] = fileOrDir.listFiles();
            if (files != null) {
                for (File f : files) {
                    delete(f, false);
                }
                // With isRoot true, the top directory survives as an empty folder; recursive calls
                // always pass false, so nested directories are removed.
                if (!isRoot) {
                    fileOrDir.delete();
                }
            }
        }
    }
    
    /**
     * delete files by specified filter(if filter is null, delete all)
     * @param fileOrDir
     * @param fileFilter
     */
    public static void delete(File fileOrDir, FileFilter fileFilter) {
        if (fileOrDir == null || !fileOrDir.exists())
            return;

        if (fileOrDir.isFile()) {
        	if (fileFilter == null || fileFilter.accept(fileOrDir)) {
                fileOrDir.delete();
        	}
        } else {
            // A directory is descended into even if the filter rejects it, so matching files
            // inside rejected directories are still removed. The directory itself goes only if
            // accepted, and File.delete succeeds only once it is empty. With a filter accepting
            // names ending ".tmp", dir/a.tmp is removed, but dir/b.txt and dir stay.
            File files[] = fileOrDir.listFiles();
            if (files != null) {
                for (File f : files) {
                    delete(f, fileFilter);
                }
                if (fileFilter == null || fileFilter.accept(fileOrDir)) {
                    fileOrDir.delete();
            	}
            }
        }
    }
}
