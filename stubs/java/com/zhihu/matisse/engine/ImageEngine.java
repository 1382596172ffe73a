// Working replacement for Matisse 0.5's image engine type: the system picker draws its own thumbnails, so nothing calls into it.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
