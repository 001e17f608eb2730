/*
 * Reads an asset file as UTF-8 text line by line and joins the lines with no separators. An
 * IOException is printed, and whatever was read before it is returned, which is "" when the file
 * cannot be opened.
 */
package com.allatia.yaqi.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Reads a text file from assets.
 */
public class GetJsonDataUtil {

    /**
     * The file's content, or "" when it cannot be read.
     */
    public String getJson(Context context, String fileName) {
        StringBuilder builder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips line breaks and nothing is put back, so words on adjacent lines
                // run together; JSON is unaffected.
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }
}
