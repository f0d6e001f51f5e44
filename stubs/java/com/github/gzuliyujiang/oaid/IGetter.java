// Stand-in for the Android-OAID library (com.github.gzuliyujiang.oaid), which no package registry
// here serves.
package com.github.gzuliyujiang.oaid;

public interface IGetter {
    void onOAIDGetComplete(String result);

    void onOAIDGetError(Exception error);
}
