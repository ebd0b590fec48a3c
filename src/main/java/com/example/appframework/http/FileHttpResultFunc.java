/*
 * Maps an OkHttp ResponseBody to a File for use in an RxJava chain; the writing is delegated to
 * FileUtils.saveFile with the file name fixed at construction.
 */
package com.example.appframework.http;

import com.example.appframework.util.FileUtils;

import java.io.File;

import okhttp3.ResponseBody;

import rx.functions.Func1;

/**
 * 根据okhttp返回的ResponseBody保存文件到本地
 */
public class FileHttpResultFunc implements Func1<ResponseBody, File> {

    String fileName;

    public FileHttpResultFunc(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public File call(ResponseBody responseBody) {
        return toFile(responseBody);
    }

    public File toFile(ResponseBody responseBody) {
        return FileUtils.getInstance().saveFile(responseBody, fileName);
    }
}
