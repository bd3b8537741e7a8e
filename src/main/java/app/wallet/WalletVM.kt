/*
 * Calls the wallet API and reports each result through a new MutableLiveData, which is returned to
 * the caller before the request finishes. Each request goes through loginRetryTransformer and
 * posts a ComponentResponseBean: true with the result body on success, or false with the Throwable
 * on failure.
 */
package app.wallet

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.core.mvp.net.ApiManager
import com.garlanix.tg.ent.common.base.response.BaseViewModel
import com.garlanix.tg.ent.common.base.response.ComponentResponseBean
import com.garlanix.tg.parent.ui.wallet.model.IdCardIdentifyModel
import com.pelratro.soft.httplibrary.bean.Result
import com.pelratro.soft.httplibrary.http.ResultSubscriber
import com.pelratro.soft.httplibrary.http.RxTransformers
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class WalletVM(application: Application) : BaseViewModel(application) {

    fun idCardIdentifyUpload(file: File, idCardSide: String?): MutableLiveData<ComponentResponseBean<IdCardIdentifyModel>> {
        val fileName = file.name
        val mediaType = MediaType.parse("multipart/form-data")
        val requestBody = RequestBody.create(mediaType, file)
        // Sends two form parts, idCardSide and idcardFile. A null side becomes an empty string,
        // and the file part keeps the file's own name as its filename.
        val body = MultipartBody.Builder().addFormDataPart("idCardSide", idCardSide
                ?: "").addFormDataPart("idcardFile", fileName, requestBody).build()
        val liveData = MutableLiveData<ComponentResponseBean<IdCardIdentifyModel>>()

        ApiManager.getApiService()
                .identifyIdCard(body)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(object : ResultSubscriber<Result<IdCardIdentifyModel>>() {
                    override fun onSuccess(t: Result<IdCardIdentifyModel>?) {
                        // postValue can be called from any thread; a null t still posts success,
                        // with a null result.
                        liveData.postValue(ComponentResponseBean(true, t?.result))
                    }

                    override fun onFailure(e: Throwable) {
                        liveData.postValue(ComponentResponseBean(false, e))
                    }
                })
        // Observers see a value only after the request completes; each call starts a new request
        // with a new LiveData.
        return liveData
    }

    fun isOpenWallet(): MutableLiveData<ComponentResponseBean<ArrayList<Any>>> {
        val liveData = MutableLiveData<ComponentResponseBean<ArrayList<Any>>>()
        ApiManager.getApiService()
                .isOpenWallet()
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(object : ResultSubscriber<Result<ArrayList<Any>>>() {
                    override fun onSuccess(arrayListResult: Result<ArrayList<Any>>) {
                        // Unlike the upload, this callback takes a non-null Result, so its result
                        // is read directly.
                        liveData.postValue(ComponentResponseBean(true, arrayListResult.result))
                    }

                    override fun onFailure(e: Throwable) {
                        liveData.postValue(ComponentResponseBean(false, e))
                    }
                })
        return liveData
    }
}
