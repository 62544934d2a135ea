// Stand-in for a kotlin stdlib internal type (obfuscated name, not served): a suspending lambda, named only in casts.
package re;

public interface h_2 {
}
