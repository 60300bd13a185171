// Stand-in for protobuf's MessageLite (i7.r0_2), the type of keys and key formats.
package i7;

public interface r0_2 {
}
