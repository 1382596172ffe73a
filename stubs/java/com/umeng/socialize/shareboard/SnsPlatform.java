// Plain stand-in for Umeng share (an outside service): a platform entry shown on the share board.
package com.umeng.socialize.shareboard;

public class SnsPlatform {
}
