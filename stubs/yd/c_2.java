// Stand-in for an ad SDK internal type (obfuscated name, not served): a type the app names only in casts.
package yd;

public class c_2 {
}
