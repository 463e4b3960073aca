/*
 * Starts the app as its Application class: it hooks ad setup into the base class's advertising
 * step and, in initialize, loads the Koin module and fills the Room database. Ad setup runs only
 * when a stored agreement flag is true; otherwise it throws before any ad call is made. Seeding
 * runs on an IO coroutine. It first opens the database, then checks both tables, inserts a fixed
 * tree of parent and child categories, and builds menu items from groups of three parallel string
 * arrays. Those items are written in one transaction. The INSTANCE field is set before the
 * coroutine starts, because the coroutine reads it, and the lazy viewModel supplies the resources
 * the arrays come from.
 */
package com.galvovia.remotefree.app

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.ahzy.advertising.StoreAdvertisingPlugin
import com.ahzy.common.AhzyApplication
import com.ahzy.common.AhzyLib
import com.ahzy.common.IAhzyParamsProvider
import com.ahzy.common.data.bean.TopOnAccount
import com.ahzy.common.module.mine.shortcut.ShortcutAdConfig
import com.galvovia.remotefree.R
import com.galvovia.remotefree.dao.RoomManager
import com.galvovia.remotefree.viewmodel.AppViewModel
import di.appModule
import entity.Category
import entity.MenuItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import option.AdOptionRequest
import org.koin.core.context.loadKoinModules
import org.koin.java.KoinJavaComponent

/**
 * Application entry point. It sets up ads once the privacy agreement is stored, and seeds the
 * category and menu tables from string-array resources whenever either table is empty.
 */
class MenuApp : AhzyApplication() {

    /**
     * Created on first access, and in this class that only happens inside the seeding coroutine,
     * on an IO thread. The factory's create builds a new AppViewModel directly, so it is not held
     * in any ViewModelStore, and its app property is the source of the string arrays. The lazy
     * block is synchronized by default, so concurrent first reads still get one instance.
     */
    private val viewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(this).create(AppViewModel::class.java)
    }

    companion object {
        /**
         * Assigned in initialize right after super.initialize. Any read before that point throws
         * UninitializedPropertyAccessException, which is why the seeding coroutine is launched
         * only after the assignment.
         */
        lateinit var INSTANCE: MenuApp
    }

    override fun getVersionCode(): Int {
        // Looks up this app's own package through the PackageManager and returns its int
        // versionCode.
        return packageManager.getPackageInfo(packageName, 0).versionCode
    }

    override fun isDebug() {
    }

    /**
     * The order is fixed: check the agreement flag, publish the plugin on AhzyLib, start the
     * plugin, then hand the base class a wrapped callback. If the flag is false the method throws
     * before the base implementation is reached, so adOptionLoadedCallback is never invoked.
     */
    override fun initAdvertising(adOptionLoadedCallback: suspend () -> Unit) {
        // 广告
        val advertisingPlugin = StoreAdvertisingPlugin()

        // The delegate resolves the Application from Koin when context is first read on the next
        // line, so an Application binding must already be registered at that point.
        val context by KoinJavaComponent.inject<Application>(Application::class.java)
        // The preferences file is named after the package name and opened in private mode. The
        // agreement flag is expected to be stored in this file under the key read below.
        val preferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        // A missing key reads as false, so a fresh install with no stored agreement takes the
        // throwing branch.
        if (preferences.getBoolean("sp_is_agreement", false)) {
            AhzyLib.storeAdvertisingPlugin = advertisingPlugin
        } else {
            // A bare Throwable is thrown rather than an Exception, so a caller catching only
            // Exception does not stop it. AhzyLib.storeAdvertisingPlugin stays unset in this case.
            throw Throwable("please register storeAdvertisingPlugin after privacy policy agreed")
        }

        (context as IAhzyParamsProvider).isDebug()
        // The safe calls go through because the property was assigned a few lines above. initAllAd
        // receives the injected Application and a base address string, and then the countdown is
        // started with 5000L.
        AhzyLib.storeAdvertisingPlugin?.initAllAd(context, "https://app-api.example")
        AhzyLib.storeAdvertisingPlugin?.beginTimeOutCountDown(5000L)

        // The wrapper runs inside the base class's suspend flow. requestAdOption finishes its call
        // before the caller's callback runs, so whatever the callback does follows the option
        // request.
        super.initAdvertising {
            AhzyLib.requestAdOption(AdOptionRequest(), false)
            adOptionLoadedCallback()
        }
    }

    override fun getTopOnAccount(): TopOnAccount {
        // Always returns the same fixed account constant, with no runtime choice.
        return TopOnAccount.SHISHIYU
    }

    override fun prepareSdks() {
    }

    override fun prepareExtras() {
    }

    override fun getShortcutAdConfig(): ShortcutAdConfig {
        // The three placement id strings are passed positionally, and their order decides which
        // slot of ShortcutAdConfig each one fills.
        return ShortcutAdConfig("YOUR_TOPON_PLACEMENT_ID_1", "YOUR_TOPON_PLACEMENT_ID_2", "YOUR_TOPON_PLACEMENT_ID_3")
    }

    override fun initialize() {
        // The base initialization runs before INSTANCE is set and before Koin modules are added,
        // so anything the base class registers exists when appModule loads.
        super.initialize()
        // Must stay before scope.launch, because the coroutine passes INSTANCE to RoomManager.init
        // and would fail on an unassigned lateinit.
        INSTANCE = this

        // Koin
        loadKoinModules(listOf(appModule))

        // 创建一个运行在 IO 调度器上的 CoroutineScope
        val scope = CoroutineScope(Dispatchers.IO)
        // 启动一个协程
        scope.launch {
            // Initialises the database holder before any RoomManager.instance access below; moving
            // a dao call above this line would read an uninitialised instance.
            RoomManager.init(context = INSTANCE)
            // Runs on the IO dispatcher, so this database read stays off the main thread.
            val categories = RoomManager.instance.dao().getAllCategories()
            // Seeding runs while either table is empty, so a first launch cut off after the
            // categories were stored seeds again; categories already stored are kept.
            if (categories.isEmpty() || RoomManager.instance.dao().menuCount() == 0) {
                // Parents 3 to 8 all carry parentId 1, and only 5, 6 and 7 list children in subId.
                // The children built further down use the two-argument constructor, so their other
                // fields take the class defaults.
                val categoryList = ArrayList<Category>().apply {
                    // 初始化数据
                    add(
                        Category(
                            id = 3,
                            name = "家常菜",
                            icon = "bg_category_home_cooking",
                            parentId = 1
                        )
                    )
                    // Like 3 and 8, this parent has no subId, so its menu items below use
                    // categorySubId 0.
                    add(
                        Category(
                            id = 4,
                            name = "减脂轻食",
                            icon = "bg_category_weight_loss",
                            parentId = 1
                        )
                    )
                    // The subId string names children 9 to 14, each added later in this list. A
                    // pork item, for example, is stored as categoryId 5 with categorySubId 9,
                    // pairing the parent with one child from this string.
                    add(
                        Category(
                            id = 5,
                            name = "肉类",
                            icon = "bg_category_meat",
                            parentId = 1,
                            subId = "9,10,11,12,13,14"
                        )
                    )
                    // Children 16 to 20 named here are the only categorySubId values the vegetable
                    // groups use with categoryId 6.
                    add(
                        Category(
                            id = 6,
                            name = "蔬菜",
                            icon = "bg_category_vegetable",
                            parentId = 1,
                            subId = "16,17,18,19,20"
                        )
                    )
                    // Children 21, 22 and 23 match the rice, noodle and grain groups, which all
                    // store categoryId 7.
                    add(
                        Category(
                            id = 7,
                            name = "汤粥",
                            icon = "bg_category_soup_porridge",
                            parentId = 1,
                            subId = "21,22,23"
                        )
                    )
                    add(
                        Category(
                            id = 8,
                            name = "烘焙甜品",
                            icon = "bg_category_sweet",
                            parentId = 1
                        )
                    )
                    // Child ids here must agree with the parent subId strings and the
                    // categorySubId values of the menu items; changing one without the others
                    // breaks the link. No id 15 is created.
                    add(Category(9, "猪肉"))
                    add(Category(10, "牛肉"))
                    add(Category(11, "鸡肉"))
                    add(Category(12, "鸭肉"))
                    add(Category(13, "羊肉"))
                    add(Category(14, "鱼肉"))
                    add(Category(16, "绿叶菜"))
                    add(Category(17, "根茎类"))
                    add(Category(18, "茄果瓜"))
                    add(Category(19, "菌菇"))
                    add(Category(20, "芽苗"))
                    add(Category(21, "米饭"))
                    add(Category(22, "面食"))
                    add(Category(23, "杂粮"))
                }
                // Each insert is a separate write outside any transaction. All categories are
                // committed before the menu list is even built, which is why a stop during item
                // building leaves categories stored and the menu table empty.
                categoryList.forEach {
                    RoomManager.instance.dao().insertCategory(it)
                }
                // The whole list is built in memory before anything is written, so a failure while
                // reading arrays writes no menu rows.
                val menuItemList = ArrayList<MenuItem>().apply {
                    // 家常菜
                    val prefix = "ic_home_cooking_"
                    // Reading viewModel here triggers its lazy creation on this IO thread; the
                    // same resources object is reused for every group below.
                    val resources = viewModel.app.resources
                    val home_cooking_title = resources.getStringArray(R.array.array_menu_home_cooking_title)
                    val home_cooking_need_data =
                        resources.getStringArray(R.array.array_menu_home_cooking_need_data)
                    val home_cooking_step = resources.getStringArray(R.array.array_menu_home_cooking_step)
                    // Iterates over the title array's indices and reads the same index from the
                    // need-data and step arrays. With three titles, i runs 0, 1 and 2. A need-data
                    // or step array shorter than the title array throws
                    // ArrayIndexOutOfBoundsException, and entries beyond the title count are
                    // ignored.
                    for (i in home_cooking_title.indices) {
                        val item = home_cooking_title[i]
                        val needData = home_cooking_need_data[i]
                        val step = home_cooking_step[i]
                        // The picture is a name built from the prefix and index rather than a
                        // resource id; for i = 2 it is "ic_home_cooking_2", so the icon names must
                        // follow the array order.
                        val iconName = "${prefix}${i}"
                        // Every item gets the same first argument 0 and the same positional "" and
                        // 0. categorySubId 0 marks a group whose parent has no child categories.
                        add(
                            MenuItem(
                                0,
                                categoryId = 3,
                                categorySubId = 0,
                                title = item,
                                "",
                                0,
                                needData = needData,
                                step = step,
                                picture = iconName
                            )
                        )
                    }

                    // 减脂轻食
                    val prefix4 = "ic_weight_loss_"
                    // Stored under parent 4 with categorySubId 0, and pictures follow
                    // "ic_weight_loss_" plus the index.
                    val weight_loss_title = resources.getStringArray(R.array.array_menu_weight_loss_title)
                    val weight_loss_need_data =
                        resources.getStringArray(R.array.array_menu_weight_loss_need_data)
                    val weight_loss_step = resources.getStringArray(R.array.array_menu_weight_loss_step)
                    for (i in weight_loss_title.indices) {
                        val item = weight_loss_title[i]
                        val needData = weight_loss_need_data[i]
                        val step = weight_loss_step[i]
                        val iconName = "${prefix4}${i}"
                        // Same layout as the home cooking items; only the category and icon prefix
                        // differ.
                        add(
                            MenuItem(
                                0,
                                categoryId = 4,
                                categorySubId = 0,
                                title = item,
                                "",
                                0,
                                needData = needData,
                                step = step,
                                picture = iconName
                            )
                        )
                    }

                    // 烘焙甜品
                    val prefix8 = "ic_sweet_"
                    // Items for parent 8, which has no children, so categorySubId stays 0 here as
                    // well.
                    val sweet_title = resources.getStringArray(R.array.array_menu_sweet_title)
                    val sweet_need_data = resources.getStringArray(R.array.array_menu_sweet_need_data)
                    val sweet_step = resources.getStringArray(R.array.array_menu_sweet_step)
                    for (i in sweet_title.indices) {
                        val item = sweet_title[i]
                        val needData = sweet_need_data[i]
                        val step = sweet_step[i]
                        val iconName = "${prefix8}${i}"
                        add(
                            MenuItem(
                                0,
                                categoryId = 8,
                                categorySubId = 0,
                                title = item,
                                "",
                                0,
                                needData = needData,
                                step = step,
                                picture = iconName
                            )
                        )
                    }

                    // 面食
                    val prefix22 = "ic_noodle_"
                    // Although written before rice, these items belong to child 22 under parent 7;
                    // the suffix in prefix22 matches that child id.
                    val noodle_title = resources.getStringArray(R.array.array_menu_noodle_title)
                    val noodle_need_data = resources.getStringArray(R.array.array_menu_noodle_need_data)
                    val noodle_step = resources.getStringArray(R.array.array_menu_noodle_step)
                    for (i in noodle_title.indices) {
                        val item = noodle_title[i]
                        val needData = noodle_need_data[i]
                        val step = noodle_step[i]
                        val iconName = "${prefix22}${i}"
                        add(
                            MenuItem(
                                0,
                                categoryId = 7,
                                categorySubId = 22,
                                title = item,
                                "",
                                0,
                                needData = needData,
                                step = step,
                                picture = iconName
                            )
                        )
                    }

                    // 米饭
                    val prefix21 = "ic_rice_"
                    // Rice items go to parent 7, child 21. The list order only affects the order
                    // of the inserts, not the stored category links.
                    val rice_title = resources.getStringArray(R.array.array_menu_rice_title)
                    val rice_need_data = resources.getStringArray(R.array.array_menu_rice_need_data)
                    val rice_step = resources.getStringArray(R.array.array_menu_rice_step)
                    for (i in rice_title.indices) {
                        val item = rice_title[i]
                        val needData = rice_need_data[i]
                        val step = rice_step[i]
                        val iconName = "${prefix21}${i}"
                        add(
                            MenuItem(
                                0,
                                categoryId = 7,
                                categorySubId = 21,
                                title = item,
                                "",
                                0,
                                needData = needData,
                                step = step,
                                picture = iconName
                            )
                        )
                    }

                    // 杂粮
                    val prefix23 = "ic_coarse_cereals_"
                    // Grain items go to parent 7, child 23, the last id in that parent's subId
                    // string.
                    val coarse_cereals_title =
                        resources.getStringArray(R.array.array_menu_coarse_cereals_title)
                    val coarse_cereals_need_data =
                        resources.getStringArray(R.array.array_menu_coarse_cereals_need_data)
                    val coarse_cereals_step = resources.getStringArray(R.array.array_menu_coarse_cereals_step)
                    for (i in coarse_cereals_title.indices) {
                        val item = coarse_cereals_title[i]
                        val needData = coarse_cereals_need_data[i]
                        val step = coarse_cereals_step[i]
                        val iconName = "${prefix23}${i}"
                        add(
                            MenuItem(
                                0,
                                categoryId = 7,
                                categorySubId = 23,
                                title = item,
                                "",
                                0,
                                needData = needData,
                                step = step,
                                picture = iconName
                            )
                        )
                    }

                    // 猪肉
                    val prefix9 = "ic_pig_"
                    // Pork is child 9 of parent 5; its pictures are named "ic_pig_0", "ic_pig_1"
                    // and so on.
                    val pig_title = resources.getStringArray(R.array.array_menu_pig_title)
                    val pig_need_data = resources.getStringArray(R.array.array_menu_pig_need_data)
                    val pig_step = resources.getStringArray(R.array.array_menu_pig_step)
                    for (i in pig_title.indices) {
                        val item = pig_title[i]
                        val needData = pig_need_data[i]
                        val step = pig_step[i]
                        val iconName = "${prefix9}${i}"
                        add(
                            MenuItem(
                                0,
                                categoryId = 5,
                                categorySubId = 9,
                                title = item,
                                "",
                                0,
                                needData = needData,
                                step = step,
                                picture = iconName
                            )
                        )
                    }

                    // 牛肉
                    val prefix10 = "ic_beef_"
                    // Beef is child 10 of parent 5 and uses the "ic_beef_" prefix.
                    val beef_title = resources.getStringArray(R.array.array_menu_beef_title)
                    val beef_need_data = resources.getStringArray(R.array.array_menu_beef_need_data)
                    val beef_step = resources.getStringArray(R.array.array_menu_beef_step)
                    for (i in beef_title.indices) {
                        val item = beef_title[i]
                        val needData = beef_need_data[i]
                        val step = beef_step[i]
                        val iconName = "${prefix10}${i}"
                        add(
                            MenuItem(
                                0,
                                categoryId = 5,
                                categorySubId = 10,
                                title = item,
                                "",
                                0,
                                needData = needData,
                                step = step,
                                picture = iconName
                            )
                        )
                    }

                    // 羊肉
                    val prefix13 = "ic_mutton_"
                    // Mutton, child 13, is built before chicken and duck, so the insert order does
                    // not follow the child ids.
                    val mutton_title = resources.getStringArray(R.array.array_menu_mutton_title)
                    val mutton_need_data = resources.getStringArray(R.array.array_menu_mutton_need_data)
                    val mutton_step = resources.getStringArray(R.array.array_menu_mutton_step)
                    for (i in mutton_title.indices) {
                        val item = mutton_title[i]
                        val needData = mutton_need_data[i]
                        val step = mutton_step[i]
                        val iconName = "${prefix13}${i}"
                        add(
                            MenuItem(
                                0,
                                categoryId = 5,
                                categorySubId = 13,
                                title = item,
                                "",
                                0,
                                needData = needData,
                                step = step,
                                picture = iconName
                            )
                        )
                    }

                    // 鸡肉
                    val prefix11 = "ic_chicken_"
                    // Chicken is child 11 of parent 5.
                    val chicken_title = resources.getStringArray(R.array.array_menu_chicken_title)
                    val chicken_need_data = resources.getStringArray(R.array.array_menu_chicken_need_data)
                    val chicken_step = resources.getStringArray(R.array.array_menu_chicken_step)
                    for (i in chicken_title.indices) {
                        val item = chicken_title[i]
                        val needData = chicken_need_data[i]
                        val step = chicken_step[i]
                        val iconName = "${prefix11}${i}"
                        add(
                            MenuItem(
                                0,
                                categoryId = 5,
                                categorySubId = 11,
                                title = item,
                                "",
                                0,
                                needData = needData,
                                step = step,
                                picture = iconName
                            )
                        )
                    }

                    // 鸭肉
                    val prefix12 = "ic_duck_"
                    // Duck is child 12 of parent 5.
                    val duck_title = resources.getStringArray(R.array.array_menu_duck_title)
                    val duck_need_data = resources.getStringArray(R.array.array_menu_duck_need_data)
                    val duck_step = resources.getStringArray(R.array.array_menu_duck_step)
                    for (i in duck_title.indices) {
                        val item = duck_title[i]
                        val needData = duck_need_data[i]
                        val step = duck_step[i]
                        val iconName = "${prefix12}${i}"
                        add(
                            MenuItem(
                                0,
                                categoryId = 5,
                                categorySubId = 12,
                                title = item,
                                "",
                                0,
                                needData = needData,
                                step = step,
                                picture = iconName
                            )
                        )
                    }

                    // 鱼肉
                    val prefix14 = "ic_fish_"
                    // Fish is child 14, the last id in parent 5's subId string.
                    val fish_title = resources.getStringArray(R.array.array_menu_fish_title)
                    val fish_need_data = resources.getStringArray(R.array.array_menu_fish_need_data)
                    val fish_step = resources.getStringArray(R.array.array_menu_fish_step)
                    for (i in fish_title.indices) {
                        val item = fish_title[i]
                        val needData = fish_need_data[i]
                        val step = fish_step[i]
                        val iconName = "${prefix14}${i}"
                        add(
                            MenuItem(
                                0,
                                categoryId = 5,
                                categorySubId = 14,
                                title = item,
                                "",
                                0,
                                needData = needData,
                                step = step,
                                picture = iconName
                            )
                        )
                    }

                    // 绿叶菜
                    val prefix16 = "ic_green_leaf_"
                    // Leafy greens are child 16 of parent 6, the first vegetable child.
                    val green_leaf_title = resources.getStringArray(R.array.array_menu_green_leaf_title)
                    val green_leaf_need_data =
                        resources.getStringArray(R.array.array_menu_green_leaf_need_data)
                    val green_leaf_step = resources.getStringArray(R.array.array_menu_green_leaf_step)
                    for (i in green_leaf_title.indices) {
                        val item = green_leaf_title[i]
                        val needData = green_leaf_need_data[i]
                        val step = green_leaf_step[i]
                        val iconName = "${prefix16}${i}"
                        add(
                            MenuItem(
                                0,
                                categoryId = 6,
                                categorySubId = 16,
                                title = item,
                                "",
                                0,
                                needData = needData,
                                step = step,
                                picture = iconName
                            )
                        )
                    }

                    // 根茎类
                    val prefix17 = "ic_rhizome_"
                    // Root vegetables are child 17 of parent 6.
                    val rhizome_title = resources.getStringArray(R.array.array_menu_rhizome_title)
                    val rhizome_need_data =
                        resources.getStringArray(R.array.array_menu_rhizome_need_data)
                    val rhizome_step = resources.getStringArray(R.array.array_menu_rhizome_step)
                    for (i in rhizome_title.indices) {
                        val item = rhizome_title[i]
                        val needData = rhizome_need_data[i]
                        val step = rhizome_step[i]
                        val iconName = "${prefix17}${i}"
                        add(
                            MenuItem(
                                0,
                                categoryId = 6,
                                categorySubId = 17,
                                title = item,
                                "",
                                0,
                                needData = needData,
                                step = step,
                                picture = iconName
                            )
                        )
                    }

                    // 菌菇
                    val prefix19 = "ic_truffle_"
                    // Mushrooms are child 19, built before 18, which comes last in this list.
                    val truffle_title = resources.getStringArray(R.array.array_menu_truffle_title)
                    val truffle_need_data =
                        resources.getStringArray(R.array.array_menu_truffle_need_data)
                    val truffle_step = resources.getStringArray(R.array.array_menu_truffle_step)
                    for (i in truffle_title.indices) {
                        val item = truffle_title[i]
                        val needData = truffle_need_data[i]
                        val step = truffle_step[i]
                        val iconName = "${prefix19}${i}"
                        add(
                            MenuItem(
                                0,
                                categoryId = 6,
                                categorySubId = 19,
                                title = item,
                                "",
                                0,
                                needData = needData,
                                step = step,
                                picture = iconName
                            )
                        )
                    }

                    // 芽苗
                    val prefix20 = "ic_shoot_"
                    // Sprouts are child 20 of parent 6.
                    val shoot_title = resources.getStringArray(R.array.array_menu_shoot_title)
                    val shoot_need_data =
                        resources.getStringArray(R.array.array_menu_shoot_need_data)
                    val shoot_step = resources.getStringArray(R.array.array_menu_shoot_step)
                    for (i in shoot_title.indices) {
                        val item = shoot_title[i]
                        val needData = shoot_need_data[i]
                        val step = shoot_step[i]
                        val iconName = "${prefix20}${i}"
                        add(
                            MenuItem(
                                0,
                                categoryId = 6,
                                categorySubId = 20,
                                title = item,
                                "",
                                0,
                                needData = needData,
                                step = step,
                                picture = iconName
                            )
                        )
                    }

                    // 茄果瓜
                    val prefix18 = "ic_eggplant_fruit_melon_"
                    // Child 18 of parent 6 comes last in the list, so its rows are the final ones
                    // inserted.
                    val eggplant_fruit_melon_title =
                        resources.getStringArray(R.array.array_menu_eggplant_fruit_melon_title)
                    val eggplant_fruit_melon_need_data =
                        resources.getStringArray(R.array.array_menu_eggplant_fruit_melon_need_data)
                    val eggplant_fruit_melon_step =
                        resources.getStringArray(R.array.array_menu_eggplant_fruit_melon_step)
                    for (i in eggplant_fruit_melon_title.indices) {
                        val item = eggplant_fruit_melon_title[i]
                        val needData = eggplant_fruit_melon_need_data[i]
                        val step = eggplant_fruit_melon_step[i]
                        val iconName = "${prefix18}${i}"
                        add(
                            MenuItem(
                                0,
                                categoryId = 6,
                                categorySubId = 18,
                                title = item,
                                "",
                                0,
                                needData = needData,
                                step = step,
                                picture = iconName
                            )
                        )
                    }
                }

                // This runs only after every group above has been built, and the categories are
                // already stored by then. The menu items go in one transaction, so a launch cut
                // off here leaves the menu table empty and the next launch seeds it.
                RoomManager.instance.runInTransaction {
                    // Items are inserted in list order, group by group as built above. An
                    // exception from any insert makes runInTransaction end without committing, so
                    // none of the items are kept.
                    menuItemList.forEach {
                        RoomManager.instance.dao().insertMenuItem(it)
                    }
                }
            }
        }
    }

}
