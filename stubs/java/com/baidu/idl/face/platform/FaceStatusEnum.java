// Plain stand-in for the Baidu face liveness SDK (a device/service check): the check's outcomes.
package com.baidu.idl.face.platform;

public enum FaceStatusEnum {
    OK,
    Error_DetectTimeout,
    Error_LivenessTimeout,
    Error_Timeout
}
