// Working replacement for Luban 1.x: decides whether a file is compressed at all.
package top.zibin.luban;

public interface CompressionPredicate {

    boolean apply(String path);
}
