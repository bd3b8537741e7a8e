// Stand-in for the Luban image compressor (not served by the registry): decides whether a file is compressed at all.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
