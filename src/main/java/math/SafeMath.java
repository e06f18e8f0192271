/*
 * Integer arithmetic that throws ArithmeticException instead of wrapping on overflow, plus
 * clamping helpers for each numeric type. Every method is static and independent of the others.
 */
package math;

public class SafeMath {

   public static int addInt(int x, int y) {
     int sum = x + y;
     // Overflow is possible only when both operands have the same sign and the sum's sign flips:
     // Integer.MAX_VALUE + 1 wraps to Integer.MIN_VALUE, both inputs are non-negative and the sum
     // is negative, so it throws.
     if (((x >= 0) == (y >= 0)) && ((x >= 0) != (sum >= 0))) {
       throw new ArithmeticException("integer overflow");
     }
     return sum;
   }

   
   public static long addLong(long x, long y) {
     long sum = x + y;
     if (((x >= 0) == (y >= 0)) && ((x >= 0) != (sum >= 0))) {
         throw new ArithmeticException("integer overflow");
     }
     return sum;
   }
   
   
   /**
    * If min exceeds max, the min check runs first and wins, so clampDouble(5, 10, 0) returns 10.0.
    * A NaN val fails both comparisons and comes back unchanged.
    */
   public static double clampDouble(double val, double min, double max) {
     if (val < min) {
       return min;
     }
     if (val > max) {
       return max;
     }
     return val;
   }

   
   public static float clampFloat(float val, float min, float max) {
     if (val < min) {
       return min;
     }
     if (val > max) {
       return max;
     }
     return val;
   }

  
   public static int clampInt(int val, int min, int max) {
     if (val < min) {
       return min;
     }
     if (val > max) {
       return max;
     }
     return val;
   }

   
   public static long clampLong(long val, long min, long max) {
     if (val < min) {
       return min;
     }
     if (val > max) {
       return max;
     }
     return val;
   }

   
   public static int decrementInt(int x) {
     if (x == Integer.MIN_VALUE) {
       throw new ArithmeticException("integer overflow");
     }
     return x - 1;
   }

   
   public static long decrementLong(long x) {
     if (x == Long.MIN_VALUE) {
       throw new ArithmeticException("integer overflow");
     }
     return x - 1;
   }

   
   public static int incrementInt(int x) {
     if (x == Integer.MAX_VALUE) {
       throw new ArithmeticException("integer overflow");
     }
     return x + 1;
   }

   
   public static long incrementLong(long x) {
     if (x == Long.MAX_VALUE) {
       throw new ArithmeticException("integer overflow");
     }
     return x + 1;
   }

   
   public static int multiplyInt(int x, int y) {
     int product = x * y;
     // Both quotients are checked because division itself can wrap: for x = -1 and y =
     // Integer.MIN_VALUE the product is MIN_VALUE, product / x wraps back to MIN_VALUE and matches
     // y, but product / y is 1, not -1, so it throws.
     if ((x != 0) && (y != 0) && ((product / x != y) || (product / y != x))) {
       throw new ArithmeticException("integer overflow");
     }
     return product;
   }

   
   public static long multiplyLong(long x, long y) {
     long product = x * y;
     if ((x != 0) && (y != 0) && ((product / x != y) || (product / y != x))) {
       throw new ArithmeticException("integer overflow");
     }
     return product;
   }
   

   public static int negateInt(int x) {
     // MIN_VALUE has no positive counterpart in int range; negating it would wrap back to
     // MIN_VALUE.
     if (x == Integer.MIN_VALUE) {
       throw new ArithmeticException("integer overflow");
     }
     return -x;
   }

  
   public static long negateLong(long x) {
     if (x == Long.MIN_VALUE) {
       throw new ArithmeticException("integer overflow");
     }
     return -x;
   }

   public static int subtractInt(int x, int y) {
     int difference = x - y;
     // Subtraction overflows only when the operands differ in sign and the result's sign differs
     // from x: Integer.MIN_VALUE - 1 wraps to Integer.MAX_VALUE, so it throws.
     if (((x < 0) != (y < 0)) && ((x < 0) != (difference < 0))) {
       throw new ArithmeticException("integer overflow");
     }
     return difference;
   }

   
   public static long subtractLong(long x, long y) {
     long difference = x - y;
     if (((x < 0) != (y < 0)) && ((x < 0) != (difference < 0))) {
       throw new ArithmeticException("integer overflow");
     }
     return difference;
   }
   
   
   public static int toIntChecked(long value) {
     if ((value > Integer.MAX_VALUE) || (value < Integer.MIN_VALUE)) {
       throw new ArithmeticException("integer overflow");
     }
     return (int) value;
   }
}
