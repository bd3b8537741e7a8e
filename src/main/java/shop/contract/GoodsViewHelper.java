/*
 * Two static hooks that take a goods view and a shelf or recommend outcome; both bodies are empty.
 */
package shop.contract;

public final class GoodsViewHelper {

    public static void notifyShelfResult(GoodsContract.GoodsView mGoodsView, boolean success, String goodsId, String error) {
    }

    public static void notifyRecommendResult(GoodsContract.GoodsView mGoodsView, boolean success, String goodsId, String error) {
    }
}
