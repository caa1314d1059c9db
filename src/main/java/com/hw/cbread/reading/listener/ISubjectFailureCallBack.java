/*
 * Serializable one-method callback that receives a ReadInfo when invoked.
 */
package com.hw.cbread.reading.listener;

import com.hw.cbread.reading.data.entity.ReadInfo;

import java.io.Serializable;

public interface ISubjectFailureCallBack extends Serializable {
    void onCallBack(ReadInfo readInfo);
}
