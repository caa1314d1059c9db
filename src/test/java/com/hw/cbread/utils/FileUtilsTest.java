package com.hw.cbread.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hw.cbread.reading.data.FileData;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FileUtilsTest {

    private static FileData file(String name, boolean directory) {
        FileData data = new FileData();
        data.setFile_name(name);
        data.setDirectory(directory);
        return data;
    }

    @Test
    public void onlyTxtFilesPassTheSuffixCheck() {
        assertTrue(FileUtils.checkSuffix("小说.TXT", new String[]{"txt"}));
        assertFalse(FileUtils.checkSuffix("txt", new String[]{"txt"}));
        assertFalse(FileUtils.checkSuffix("封面.jpg", new String[]{"txt"}));
        assertFalse(FileUtils.checkSuffix(null, new String[]{"txt"}));
    }

    @Test
    public void foldersComeFirstThenNamesIgnoringCase() {
        List<FileData> list = new ArrayList<>();
        list.add(file("b.txt", false));
        list.add(file("Zeta", true));
        list.add(file("A.txt", false));
        list.add(file("alpha", true));
        Collections.sort(list, new FileUtils.FileNameComparator());
        assertEquals("alpha", list.get(0).getFile_name());
        assertEquals("Zeta", list.get(1).getFile_name());
        assertEquals("A.txt", list.get(2).getFile_name());
        assertEquals("b.txt", list.get(3).getFile_name());
    }

    @Test
    public void sizesUseTheLargestFittingUnit() {
        assertEquals("512B", FileUtils.formatFileSizeToString(512));
        assertEquals("1.50K", FileUtils.formatFileSizeToString(1536));
        assertEquals("2.00M", FileUtils.formatFileSizeToString(2L * 1024 * 1024));
    }
}
