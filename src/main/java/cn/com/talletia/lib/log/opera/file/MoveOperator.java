/*
 * Copies a file or folder into toDir through FileHelper and optionally deletes the source
 * afterwards. It then hands a File for toDir on to any child operator; a null or missing source
 * yields null instead.
 */
package cn.com.talletia.lib.log.opera.file;

import cn.com.talletia.lib.log.utils.FileHelper;

import java.io.File;

public class MoveOperator extends BaseFileOperator {
    protected final boolean isDeleteSource;
    protected final String toDir;

    public MoveOperator(String toDir, boolean isDeleteSource) {
        super();
        this.toDir = toDir;
        this.isDeleteSource = isDeleteSource;
    }

    @Override
    public File operate(File sourceIns) {
        if (sourceIns != null && sourceIns.exists()) {
            String sourceDir = sourceIns.getPath();
            if (sourceIns.isDirectory()) {
                FileHelper.copyFolder(sourceDir, toDir);
            } else {
                FileHelper.copyFile(sourceDir, toDir);
            }
            if (isDeleteSource) {
                FileHelper.delAllFile(sourceDir);
            }
            return new File(toDir);
        }
        return null;
    }
}
